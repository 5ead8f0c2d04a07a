package com.meltafen.view.activity.base

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.view.View

/** A light status bar in the screen's colour, with dark icons, and the screen kept upright. */
fun Activity.setWhiteStatusBarAndPortrait(statusBarColor: Int = Color.WHITE) {
    window.statusBarColor = statusBarColor
    // The or keeps the flags already set. The light flag makes the status bar icons dark.
    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}
