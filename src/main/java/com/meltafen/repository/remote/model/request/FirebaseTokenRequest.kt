/*
 * Carries one Firebase token string, which Gson writes as google_firebase_token.
 */
package com.meltafen.repository.remote.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FirebaseTokenRequest(@SerializedName("google_firebase_token") var googleFirebaseToken: String)
