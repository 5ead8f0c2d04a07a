/*
 * Returns a fresh object chosen by the integer kind fixed at construction. Depending on the kind,
 * that object is Unit, a CompositeDisposable, a Glide RequestOptions, a Regex, or an instance of
 * the imported lifecycle class built with 3.
 */
package com.meltafen.adapty

import androidx.lifecycle.`SavedStateHandleSupport$savedStateHandlesVM$1`
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.meltafen.repository.remote.ApiEndpointInterface
import com.meltafen.repository.remote.factory.APIServiceFactory
import com.meltafen.repository.remote.interceptors.FlowInterceptor
import com.google.gson.GsonBuilder
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import kotlin.text.Regex
import okhttp3.OkHttpClient
import okhttp3.internal.http.BridgeInterceptor
import retrofit2.DefaultCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Shared value provider; the kind selects which object is created.
 */
class AdaptyIntegrationExternalSyntheticLambda3(private val kind: Int) : () -> Any {

    /**
     * Kinds without a branch, such as 8 to 12, 14 and 21, fall to else and get a
     * CompositeDisposable.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> return Unit
            1 -> return CompositeDisposable()
            2 -> return `SavedStateHandleSupport$savedStateHandlesVM$1`(3)
            3 -> return `SavedStateHandleSupport$savedStateHandlesVM$1`(3)
            4 -> return CompositeDisposable()
            5 -> return `SavedStateHandleSupport$savedStateHandlesVM$1`(3)
            6 -> return CompositeDisposable()
            7 -> return `SavedStateHandleSupport$savedStateHandlesVM$1`(3)
            // Skips the memory cache and keeps only the source data on disk.
            13 -> return RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA)
            // Under matches, needs a digit somewhere: a1b matches, abc does not.
            15 -> return Regex(".*[0-9].*")
            16 -> return Regex("[a-zA-Z]+")
            // Five capitals then five digits: ABCDE12345 matches, abcde12345 does not.
            17 -> return Regex("^[A-Z]{5}\\d{5}$")
            18 -> return Regex("^[a-zA-Z0-9$/:?{}~!`^_\\[\\]()!@#%&*<>,\\.|;/\\+=\u201c\\\u2019\\-]*$")
            // Two capitals or digits then one to four digits: AB1234 matches, AB12345 does not.
            19 -> return Regex("^[A-Z0-9]{2}\\d{1,4}$")
            20 -> return Regex("^[A-Z0-9]{2}$")
            22 -> return Regex("[A-Za-z]+")
            23 -> return Regex("[A-Za-z\\s]+")
            24 -> return Regex("[A-Za-z0-9]+")
            25 -> return CompositeDisposable()
            26 -> return CompositeDisposable()
            27 -> return CompositeDisposable()
            28 -> return `SavedStateHandleSupport$savedStateHandlesVM$1`(3)
            else -> return CompositeDisposable()
        }
    }
}
