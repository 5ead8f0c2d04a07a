package androidx.room

import com.meltafen.repository.room.repo.UserRepository
import kotlin.random.Random

/** The app's blur choice, where PhotoFragment calls it: a random index into UserRepository.arrayBlurs. */
object RxRoom {
    fun getRandomBlur(): Int = Random.nextInt(UserRepository.arrayBlurs.size)
}
