/*
 * Maps one JSON response object onto typed Kotlin properties through Gson. Each property reads the
 * JSON key named in its SerializedName annotation, so renaming a property leaves parsing intact
 * while changing a key breaks it. Nested arrays become lists of Lang and InterestTap objects, and
 * objects whose values are string arrays become maps of string lists. Every property is nullable,
 * so a key that is missing or null in the JSON arrives as null, and readers must supply their own
 * fallback values.
 */
package com.meltafen.repository.remote.model.response.init

import androidx.annotation.Keep
import com.meltafen.repository.remote.model.request.language.Lang
import com.meltafen.repository.remote.model.response.taps.InterestTap
import com.google.gson.annotations.SerializedName

/**
 * Gson fills the fields by reflection, so Keep stops code shrinking from removing or renaming the
 * class and its fields. As a data class it also gets value equality, so two responses with the
 * same values are equal.
 */
@Keep
data class InitResponse(
    @SerializedName("min_radius")
    val minRadius: Int?,
    @SerializedName("max_radius")
    val maxRadius: Int?,
    @SerializedName("force_stop_if_android_below")
    val forceStopIfAndroidBelow: String?,
    @SerializedName("soft_update_android")
    val softUpdateAndroid: String?,
    @SerializedName("force_update")
    val forceUpdate: Boolean?,
    @SerializedName("prc")
    val imageCompressRatio: Int?,
    @SerializedName("otp_interval")
    val otpInterval: Long?,
    @SerializedName("free_feed_limit")
    val freeFeedLimit: Int?,
    @SerializedName("taps_min_qty")
    val tapsMinQty: Int?,
    @SerializedName("geo_update_treshold")
    val geoUpdateTreshold: Int?,
    @SerializedName("ftc")
    val feedCacheTime: Long?,
    @SerializedName("i18n_timestamp")
    val textChangedTimestamp: Long?,
    @SerializedName("request_id")
    val requestId: Long?,
    @SerializedName("feed_forward_photo_cache_size")
    val feedForwardPhotoCacheSize: Int?,

    @SerializedName("sla")
    val sla: Map<String, List<String>>?,
    @SerializedName("lla")
    val lla: Map<String, List<String>>?,
    @SerializedName("langs")
    val langs: List<Lang>?,
    @SerializedName("taps")
    val taps: List<InterestTap>?,
    @SerializedName("gu")
    val gu: String?,

    @SerializedName("phe")
    val minimalHeight: Int?,
    @SerializedName("pwi")
    val minimalWidth: Int?,
    @SerializedName("pwe")
    val minimalSize: Int?,
    @SerializedName("pmwe")
    val maximalSize: Int?,
    @SerializedName("pmh")
    val maximalHeight: Int?,
    @SerializedName("pmw")
    val maximalWidth: Int?,

    @SerializedName("one_time_feed_bonus")
    val feedOneTimeBonus: Int?,

    @SerializedName("nsca")
    val feedSameConfessionOnly: Boolean?,
    @SerializedName("ifre")
    val geoIncreaseRadiusInFeed: Int?,
    @SerializedName("rsgr")
    val geoRadiusStep: Int?,
    @SerializedName("fnxp")
    val pagingCount: Int?,
    @SerializedName("mtck")
    val expressChatEnabled: Boolean?,
    @SerializedName("laft")
    val feedLowerAgeFilterThreshold: Int?,

    @SerializedName("adca")
    val isAdaptyEnabled: Boolean?,

    @SerializedName("psen")
    val isShareEnabled: Boolean?
)
