/*
 * Lists nine constants, eight naming profile fields plus NOT_NEEDED, each marked @Keep so
 * shrinking leaves them intact.
 */
package com.meltafen.view.activity.fillData

import androidx.annotation.Keep

@Keep
enum class AdditionalInfo {
    @Keep
    NAME,

    @Keep
    DATE_OF_BIRTH,

    @Keep
    GENDER,

    @Keep
    HEIGHT,

    @Keep
    CITY,

    @Keep
    TAPS,

    @Keep
    CONFESSION,

    @Keep
    PHOTO,

    @Keep
    NOT_NEEDED;
}
