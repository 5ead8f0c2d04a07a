/*
 * Pairs each of three confessions with a text lookup key and a short three-letter code.
 */
package com.meltafen.view.activity.fillData

import androidx.annotation.Keep

@Keep
enum class Confession(val textConstant: String, val serverField: String) {
    @Keep
    PROTESTANT("sign_up_confession_protestant", "PRO"),

    @Keep
    CATHOLIC("sign_up_confession_catholic", "CAT"),

    @Keep
    ORTHODOX("sign_up_confession_orthodox", "ORT")
}
