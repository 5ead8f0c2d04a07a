/*
 * Two photo actions, delete and edit; only the constants carry @Keep, not the enum.
 */
package com.meltafen.view.activity.intro

import androidx.annotation.Keep

enum class EditPhotoAction {
    @Keep
    DELETE,

    @Keep
    EDIT
}
