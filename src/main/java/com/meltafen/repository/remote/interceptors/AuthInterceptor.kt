package com.meltafen.repository.remote.interceptors

import android.content.Context
import com.meltafen.ext.getToken
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs each call with the saved session token, as "Authorization: Token <token>".
 */
class AuthInterceptor(val context: Context?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = context?.let { getToken(it) }.orEmpty()
        val request = if (token.isEmpty()) chain.request()
        else chain.request().newBuilder().header("Authorization", "Token $token").build()
        return chain.proceed(request)
    }
}
