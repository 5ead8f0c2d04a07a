package com.yalantis.ucrop.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Stand-in for the uCrop fork's (not served) image size. */
@Parcelize
data class Size2(val width: Int, val height: Int) : Parcelable
