package com.meltafen.view.activity.intro

/** Where a new photo comes from. */
enum class PhotoSource {
    LIBRARY, CAMERA
}
