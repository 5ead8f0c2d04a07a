/*
 * Verifies a sign-in code, then stores the session token and the current user before reporting
 * where the app goes next. signIn chains requestVerify, a manual Gson parse of the raw body,
 * setToken and getProfileInfo. The profile is marked as the current user and saved before the
 * destination is chosen. Results reach observers through authSuccessFull and authFailure, and on
 * failure the caller's onError runs too. The timer LiveData reads the send time that the
 * confirmation screen writes under CODE_TIMER.
 */
package com.meltafen.view.activity.auth.fragment.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltafen.ext.setToken
import com.meltafen.repository.remote.factory.APIServiceFactory
import com.meltafen.repository.remote.model.request.VerfiyRequest
import com.meltafen.repository.remote.model.response.auth.AuthKitResponse
import com.meltafen.repository.room.AppDatabase
import com.meltafen.repository.room.entity.TimerEntity
import com.meltafen.repository.room.repo.SettingsRepository
import com.meltafen.repository.room.repo.UserRepository
import com.meltafen.view.activity.intro.model.IntroActionType
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Signs in with the code that the backend sent: keeps the session token and the user, then tells
 * where to go on.
 */
class CodeVerificationViewModel : ViewModel() {
    /**
     * Set on the main thread: FILL_DATA for a newly created account, GO_TO_MAIN otherwise.
     */
    val authSuccessFull = MutableLiveData<IntroActionType>()
    /**
     * Holds the last failure of signIn for observers; onError receives the same throwable.
     */
    val authFailure = MutableLiveData<Throwable>()
    private val disposables = CompositeDisposable()

    /** The code resend timer: when the last code was sent. */
    fun timerViewModel(context: Context): LiveData<TimerEntity?> =
        AppDatabase.getInstance(context).settingsDao().getTimerLiveData(SettingsRepository.CODE_TIMER)

    fun signIn(context: Context, request: VerfiyRequest, onError: (Throwable) -> Unit) {
        // One API instance serves both requests of the chain.
        val api = APIServiceFactory.getApiFlow()
        disposables.add(api.requestVerify(request)
            .map { Gson().fromJson(it.string(), AuthKitResponse::class.java) }
            .flatMap { auth ->
                setToken(context, auth.token)
                // The token is stored before the profile request is made, and a later failure in
                // the chain does not remove it.
                api.getProfileInfo().map { user ->
                    user.isCurrentUser = true
                    // The profile is saved inside the chain, before observeOn moves to the main
                    // thread, so the user is in the database by the time the destination is
                    // posted.
                    UserRepository.getInstance(AppDatabase.getInstance(context).userDao())
                        .saveUsersBlocking(context, listOf(user), true)
                    // isNew is compared with true, so a null value counts as an existing account.
                    if (auth.isNew == true) IntroActionType.FILL_DATA else IntroActionType.GO_TO_MAIN
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ authSuccessFull.value = it }, {
                // Both routes get the failure: the LiveData for observers, and onError for the
                // caller's dialog handling.
                authFailure.value = it
                onError(it)
            }))
    }

    /**
     * Clearing disposes a pending sign-in, so no result is posted once the view model is gone.
     */
    override fun onCleared() = disposables.clear()
}
