package com.meltafen.utils

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.google.firebase.messaging.FirebaseMessaging
import com.meltafen.ext.getToken
import com.meltafen.repository.remote.ErrorProcessUtil
import com.meltafen.repository.remote.factory.APIServiceFactory
import com.meltafen.repository.remote.model.request.FirebaseTokenRequest
import com.meltafen.repository.remote.model.response.auth.UserResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/** The push token: Firebase gives it, the backend keeps it for the signed-in user. */
object PushNotificationsUtil {

    /** Asks Firebase for the token and sends it when the profile holds another one. */
    fun updateTokenToFCM(
        activity: Activity,
        compositeDisposable: CompositeDisposable,
        fragmentManager: FragmentManager,
        response: UserResponse
    ) {
        // without Firebase's project settings or servers there is no token, and nothing is sent
        runCatching {
            // Only success is handled, so a failed token task sends nothing and logs nothing.
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                if (token != null && token != response.firebaseToken) {
                    // The request is added to the caller's disposables, so clearing them cancels a
                    // request still running. Errors go through the same handling as the screen's
                    // other calls.
                    compositeDisposable.add(
                        APIServiceFactory.getApiFlow().setFirebaseToken(FirebaseTokenRequest(token))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({}, { ErrorProcessUtil.processError(activity, fragmentManager, it) })
                    )
                }
            }
        }.onFailure { Timber.w(it, "no push token") }
    }

    /** Sends a new token for the signed-in user; signed out there is nobody to send it for. */
    fun sendTokenToServer(context: Context, token: String) {
        if (getToken(context).isEmpty()) {
            return
        }
        // This call is not kept in any disposable. The result is ignored, so it never switches
        // back to the main thread.
        APIServiceFactory.getApiFlow().setFirebaseToken(FirebaseTokenRequest(token))
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Timber.w(it, "push token not sent") })
    }
}
