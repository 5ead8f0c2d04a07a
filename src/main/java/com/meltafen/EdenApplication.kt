package com.meltafen

import android.app.Application
import androidx.work.Configuration
import com.meltafen.repository.remote.factory.APIServiceFactory
import com.google.firebase.FirebaseApp
import java.lang.ref.WeakReference

class EdenApplication : Application(), Configuration.Provider {
    /** Ids the feed leaves out for now; dropped at logout. */
    var globalIdsExcludedFromFeed: MutableSet<String>? = null

    override fun onCreate() {
        super.onCreate()
        // This is set before Firebase starts. It is held weakly, so readers such as
        // EdenApp.isAuthorised must handle a null context.
        APIServiceFactory.contextReference = WeakReference(this)
        // Firebase's init provider does this where the host starts providers with the process
        FirebaseApp.initializeApp(this)
    }

    /** WorkManager starts on first use with this configuration (the scheduled notifications). */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()
}
