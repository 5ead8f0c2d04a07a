package com.meltafen.ext

import android.content.Context
import kotlin.math.ceil

/** A height in centimetres ("170" or "170.0") as the profile shows it, whole centimetres and unit. */
fun Context.toLocalizedHeight(height: String): String =
    "${ceil(height.toDouble()).toInt()} ${texts("height_unit")}"
