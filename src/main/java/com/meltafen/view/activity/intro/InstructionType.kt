/*
 * Three instruction types, FIRST, SECOND and ALL, each preserved from shrinking by @Keep.
 */
package com.meltafen.view.activity.intro

import androidx.annotation.Keep

@Keep
enum class InstructionType {
    @Keep
    FIRST,

    @Keep
    SECOND,

    @Keep
    ALL
}
