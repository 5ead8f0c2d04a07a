package com.yalantis.ucrop.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Not uCrop: the fork's image size, in the app's own code. */
@Parcelize
data class Size2(val width: Int, val height: Int) : Parcelable
