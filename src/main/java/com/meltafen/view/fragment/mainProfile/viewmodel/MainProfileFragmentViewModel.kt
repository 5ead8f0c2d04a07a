package com.meltafen.view.fragment.mainProfile.viewmodel

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltafen.repository.remote.ErrorProcessUtil
import com.meltafen.repository.remote.factory.APIServiceFactory
import com.meltafen.repository.remote.model.response.auth.UserResponse
import com.meltafen.repository.room.AppDatabase
import com.meltafen.repository.room.entity.TimerEntity
import com.meltafen.repository.room.repo.UserRepository
import com.meltafen.view.activity.editProfile.viewmodel.EditProfileState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** The signed-in user's profile: fetched from the backend and kept through the repository. */
class MainProfileFragmentViewModel(val userRepository: UserRepository) : ViewModel() {

    /**
     * Cleared in onCleared, which drops a fetch still in flight when the view model goes away.
     */
    private val disposables = CompositeDisposable()

    /**
     * Starts Idle, so observers see no progress until a fetch asks for it.
     */
    private val refreshState = MutableLiveData<EditProfileState>(EditProfileState.Idle)
    val refreshProfile: LiveData<EditProfileState> = refreshState

    /** Fetches the profile and saves it; the repository's LiveData then shows it. */
    fun getProfileInfo(activity: Activity, fm: FragmentManager, showRefreshAnimation: Boolean) {
        // doOnSubscribe runs on the calling thread and sets LiveData.value, so call this from the
        // main thread. doFinally returns to Idle on success, error or disposal, so Progress never
        // stays on. Success needs no handler because the saved user reaches the screen through the
        // repository.
        disposables.add(
            getProfileInfoObservable(activity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { if (showRefreshAnimation) refreshState.value = EditProfileState.Progress }
                .doFinally { refreshState.value = EditProfileState.Idle }
                .subscribe({}, { ErrorProcessUtil.processError(activity, fm, it) })
        )
    }

    /** The sale's timer: its lastSent starts the sale countdown. */
    fun timerSaleViewModel(context: Context): LiveData<TimerEntity> =
        AppDatabase.getInstance(context).settingsDao().getTimerLiveData(SALE_TIMER)

    /**
     * subscribeOn(io) upstream means this flatMap, and the blocking save in it, run on an io
     * thread.
     */
    private fun getProfileInfoObservable(context: Context): Observable<UserResponse> =
        APIServiceFactory.getApiFlow().getProfileInfo()
            // The response is written to the database before it is emitted downstream.
            .flatMap { saveUserInDb(context, it) }

    private fun saveUserInDb(context: Context, userResponse: UserResponse): Observable<UserResponse> {
        // Marks the response as the signed-in user before it is stored.
        userResponse.isCurrentUser = true
        val list = ArrayList<UserResponse>()
        list.add(userResponse)
        // This is a blocking write, so this method must not run on the main thread.
        userRepository.saveUsersBlocking(context, list, false)
        return Observable.just(userResponse)
    }

    override fun onCleared() = disposables.clear()

    companion object {
        // The id of the timer row that timerSaleViewModel reads.
        const val SALE_TIMER = 2

        // modelClass is ignored and this view model is always built. The cast is unchecked, so
        // asking for another class fails only where the result is used.
        fun getViewModelFactory(userRepository: UserRepository) = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MainProfileFragmentViewModel(userRepository) as T
        }
    }
}
