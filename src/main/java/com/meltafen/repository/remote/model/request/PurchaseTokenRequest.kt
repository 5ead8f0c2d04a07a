/*
 * Groups a subscription token, a SKU and a purchase token, which Gson writes under keys prefixed
 * with android_.
 */
package com.meltafen.repository.remote.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All three are nullable, so a caller can set only the values it has.
 */
@Keep
data class PurchaseTokenRequest(@SerializedName("android_subscription_token") var subscriptionToken: String?,
                                @SerializedName("android_sku_id") var sku: String?,
                                @SerializedName("android_purchase_token") var purchaseToken: String?)
