package com.meltafen

import android.app.Application
import com.meltafen.repository.remote.factory.APIServiceFactory
import com.google.firebase.FirebaseApp
import java.lang.ref.WeakReference

class EdenApplication : Application() {
    /** Ids the feed leaves out for now; dropped at logout. */
    var globalIdsExcludedFromFeed: MutableSet<String>? = null

    override fun onCreate() {
        super.onCreate()
        APIServiceFactory.contextReference = WeakReference(this)
        // Firebase's init provider does this where the host starts providers with the process
        FirebaseApp.initializeApp(this)
    }
}
