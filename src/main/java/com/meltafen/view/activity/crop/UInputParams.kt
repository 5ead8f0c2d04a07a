/*
 * Groups the values that CropImageContract.createIntent puts into the crop screen's extras.
 */
package com.meltafen.view.activity.crop

import android.net.Uri
import com.yalantis.ucrop.view.Size2

data class UInputParams constructor(
    val id: String?,
    val uri: Uri,
    val size: Size2?,
    val targetArea: ArrayList<Int>?,
    val position: Int
)
