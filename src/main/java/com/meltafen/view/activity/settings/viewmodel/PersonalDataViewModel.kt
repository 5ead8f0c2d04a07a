/*
 * Saves changes to the signed-in user's data. saveUserData wraps saveUserDataToRemote with a
 * screen's progress and error handling. saveUserDataToRemote subscribes to setSettingsObservable,
 * which posts the map as JSON. While still on the io thread, it marks the answer as the current
 * user and writes it to the local repository, before the callbacks run on the main thread.
 * Subscriptions made through saveUserData are kept until onCleared.
 */
package com.meltafen.view.activity.settings.viewmodel

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import com.meltafen.repository.remote.ErrorProcessUtil
import com.meltafen.repository.remote.factory.APIServiceFactory
import com.meltafen.repository.remote.model.response.auth.UserResponse
import com.meltafen.repository.room.repo.UserRepository
import com.meltafen.view.fragment.utils.FragmentController
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/** The signed-in user's own data: changes go to the backend, and its answer is kept locally. */
class PersonalDataViewModel(val userRepository: UserRepository) : ViewModel() {

    /**
     * Only saveUserData adds here; callers of saveUserDataToRemote receive the Disposable through
     * their own onSubscribe.
     */
    private val disposables = CompositeDisposable()

    /** Sends the changed fields (JSON name to value); the saved user then shows everywhere. */
    fun saveUserData(activity: Activity, fragmentManager: FragmentManager, map: HashMap<String, Any>) =
        saveUserDataToRemote(
            activity,
            map,
            { FragmentController.hideProgress(fragmentManager) },
            {
                FragmentController.hideProgress(fragmentManager)
                ErrorProcessUtil.processError(activity, fragmentManager, it)
            },
            {
                // onSubscribe runs when the subscription starts, before the request goes out, so
                // progress shows first.
                FragmentController.showProgress(fragmentManager)
                disposables.add(it)
            }
        )

    fun saveUserDataToRemote(
        context: Context,
        map: HashMap<*, *>,
        onSuccess: Consumer<in UserResponse>,
        onError: Consumer<in Throwable>,
        onSubscribe: Consumer<in Disposable>
    ) {
        // The empty completion callback leaves all handling to onSuccess and onError.
        setSettingsObservable(context, map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onSuccess, onError, { }, onSubscribe)
    }

    /**
     * Gson writes the map as a JSON object, e.g. {"age_from":25,"age_till":40}; nothing is sent
     * until the observable is subscribed.
     */
    fun setSettingsObservable(context: Context, map: HashMap<*, *>): Observable<UserResponse> =
        APIServiceFactory.getApiFlow()
            .setSettings(Gson().toJson(map).toRequestBody("application/json".toMediaType()))
            .map { saveUserInDb(context, it) }

    private fun saveUserInDb(context: Context, userResponse: UserResponse): UserResponse {
        // The flag is set before the save, so the stored row is marked as the current user.
        userResponse.isCurrentUser = true
        userRepository.saveUsersBlocking(context, listOf(userResponse), false)
        return userResponse
    }

    override fun onCleared() = disposables.clear()
}
