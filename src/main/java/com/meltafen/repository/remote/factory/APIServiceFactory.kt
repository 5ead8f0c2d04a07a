package com.meltafen.repository.remote.factory

import android.content.Context
import com.meltafen.ext.getApiPath
import com.meltafen.repository.remote.ApiEndpointInterface
import com.meltafen.repository.remote.interceptors.AuthInterceptor
import com.meltafen.repository.remote.interceptors.FlowInterceptor
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * The backend's clients, each made on first use: the API for the app's calls (flow) and for the
 * init call. The base URL is the saved API path, or the default one.
 */
object APIServiceFactory {
    /** Set by the application at start; the clients read the token and the API path through it. */
    var contextReference: WeakReference<Context>? = null

    /**
     * Built once, on first use; the Context it reads is whichever one is set at that moment.
     */
    val okHttpClientFlow: OkHttpClient by lazy {
        // Read, connect and write timeouts are all 60 s. This is the longer of the two
        // client setups.
        val builder = OkHttpClient.Builder()
        val unit = TimeUnit.SECONDS
        builder.readTimeout(60L, unit)
        builder.connectTimeout(60L, unit)
        builder.writeTimeout(60L, unit)
        // APIServiceFactory.contextReference must be set before this client is first used.
        // Otherwise the non-null assertion throws.
        val context = APIServiceFactory.contextReference!!.get()
        // Interceptors run in the order they are added: AuthInterceptor first, then
        // FlowInterceptor.
        builder.addInterceptor(AuthInterceptor(context))
        val flowContext = APIServiceFactory.contextReference!!.get()
        // The second FlowInterceptor argument is 0 here and 1 for the init client. That is the
        // only difference besides the timeouts.
        builder.addInterceptor(FlowInterceptor(flowContext, 0))
        builder.build()
    }

    val okHttpClientInit: OkHttpClient by lazy {
        // Same setup as the flow client, but with 45 s timeouts and FlowInterceptor kind 1.
        val builder = OkHttpClient.Builder()
        val unit = TimeUnit.SECONDS
        builder.readTimeout(45L, unit)
        builder.connectTimeout(45L, unit)
        builder.writeTimeout(45L, unit)
        val context = APIServiceFactory.contextReference!!.get()
        builder.addInterceptor(AuthInterceptor(context))
        val flowContext = APIServiceFactory.contextReference!!.get()
        builder.addInterceptor(FlowInterceptor(flowContext, 1))
        builder.build()
    }

    /** Each client's API for each base URL used so far, so that a new API path takes effect. */
    private val apis = HashMap<Pair<OkHttpClient, String>, ApiEndpointInterface>()

    fun getApiFlow(): ApiEndpointInterface = api(okHttpClientFlow)

    fun getApiInit(): ApiEndpointInterface = api(okHttpClientInit)

    /**
     * Synchronized, so that two threads asking at once get one shared entry and the HashMap is
     * never changed by two threads at the same time.
     */
    @Synchronized
    private fun api(client: OkHttpClient): ApiEndpointInterface {
        // The API path is read on every call, so a changed path takes effect on the next call.
        // Both the reference and its Context must be set, or this throws.
        val baseUrl = getApiPath(contextReference!!.get()!!, "https://backend.example/")
        // Keyed by client and URL, so the flow and init clients get separate APIs for the same
        // path. An earlier path's API stays in the map.
        return apis.getOrPut(client to baseUrl) { create(client, baseUrl) }
    }

    private fun create(client: OkHttpClient, baseUrl: String): ApiEndpointInterface {
        // serializeNulls writes null fields as explicit JSON nulls instead of leaving them
        // out.
        val gson = GsonBuilder()
            .serializeNulls()
            .create()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(ApiEndpointInterface::class.java)
    }
}
