package com.meltafen.repository.remote.interceptors

import android.content.Context
import com.meltafen.ext.getToken
import com.meltafen.repository.remote.factory.APIServiceFactory
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs each call with the session token that the running application saved, as
 * "Authorization: Token <token>".
 */
class AuthInterceptor(val context: Context?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The application's Context is preferred over the one given here. With neither Context, or
        // with no saved token, the call goes out unsigned.
        val token = (APIServiceFactory.contextReference?.get() ?: context)?.let { getToken(it) }.orEmpty()
        val request = if (token.isEmpty()) chain.request()
        else chain.request().newBuilder().header("Authorization", "Token $token").build()
        return chain.proceed(request)
    }
}
