/*
 * Enumerates seven details actions; @Keep on the enum and on each constant stops code shrinking
 * from removing or renaming them.
 */
package com.meltafen.view.activity.details

import androidx.annotation.Keep

@Keep
enum class DetailsAction {
    @Keep
    MAIN,

    @Keep
    LIKE,

    @Keep
    MUTUAL_LIKE,

    @Keep
    CHAT,

    @Keep
    MY_PROFILE,

    @Keep
    SUPERLIKE,

    @Keep
    MAIN_DEEP_LINK
}
