/*
 * Holds one string constant, kept from code shrinking, for file provider use.
 */
package com.meltafen.utils

import androidx.annotation.Keep

object ShareUtils {
    @Keep
    const val FILE_PROVIDER = ".fileprovider"
}
