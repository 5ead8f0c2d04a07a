package com.meltafen.repository.room.repo

import android.content.Context
import androidx.lifecycle.LiveData
import com.meltafen.R
import com.meltafen.repository.remote.model.response.auth.UserResponse
import com.meltafen.repository.room.dao.UserDao
import com.meltafen.repository.room.entity.UserEntity
import com.google.gson.Gson
import io.reactivex.Observable
import kotlin.random.Random

/**
 * The users the backend sent, the signed-in one among them, kept locally.
 */
class UserRepository(private val userDao: UserDao) {

    val currentUserLiveData: LiveData<UserEntity?>
        get() = userDao.getCurrentUserLiveData()

    /**
     * The flag is set after parsing, so the isCurrentUser column, not the copy inside the JSON,
     * decides who is signed in.
     */
    fun convertUserEntityToUserResponse(userEntity: UserEntity): UserResponse =
        Gson().fromJson(userEntity.json, UserResponse::class.java)
            .also { it.isCurrentUser = userEntity.isCurrentUser }

    /** Saves the users; with clear the users kept before are dropped first. */
    fun saveUsersBlocking(context: Context, users: List<UserResponse>, clear: Boolean) {
        // Deleting before inserting makes the new list replace the stored users instead of adding
        // to them.
        if (clear) userDao.deleteAll()
        userDao.insertUsers(users.map { UserEntity(it.id, Gson().toJson(it), it.isCurrentUser) })
    }

    fun getLocalUserBlocking(context: Context): UserResponse? =
        userDao.getCurrentUser()?.let { convertUserEntityToUserResponse(it) }

    /** The signed-in user; an error when there is none. */
    fun getCurrentUser(): Observable<UserResponse> =
        Observable.fromCallable { convertUserEntityToUserResponse(userDao.getCurrentUser()!!) }

    fun removeAllDBData() = userDao.deleteAll()

    /** The same as getCurrentUser, in the form the photo viewer calls. */
    fun getCurrentUserSingle(context: Context): Observable<UserResponse> = getCurrentUser()

    companion object {
        @Volatile
        var instance: UserRepository? = null

        /** Pre-blurred pictures shown behind a photo where the system cannot blur. */
        val arrayBlurs = arrayOf(R.drawable.blur)

        /** A random index into arrayBlurs. */
        fun getRandomBlur(): Int = Random.nextInt(arrayBlurs.size)

        // The second check runs under the lock, so two threads arriving together build only one
        // repository. @Volatile lets the unlocked first check see an instance another thread
        // wrote.
        fun getInstance(userDao: UserDao): UserRepository =
            instance ?: synchronized(this) {
                instance ?: UserRepository(userDao).also { instance = it }
            }
    }
}
