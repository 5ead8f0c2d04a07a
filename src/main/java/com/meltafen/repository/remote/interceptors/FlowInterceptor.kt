package com.meltafen.repository.remote.interceptors

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Turns the backend's error answers into an APIErrorException, which ErrorProcessUtil handles;
 * kind 0 serves the app's calls, kind 1 the init call.
 */
class FlowInterceptor(val context: Context?, val kind: Int) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            // the body is read here, so that it outlives the closed answer
            val errorBody = response.body?.let { it.bytes().toResponseBody(it.contentType()) }
            // Closed before the throw, because the caller gets only the exception and cannot close
            // the answer. The copied body stays readable.
            response.close()
            throw APIErrorException(APIErrorException.ErrorAnswer(response, errorBody))
        }
        return response
    }
}
