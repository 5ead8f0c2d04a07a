// Stand-in for crystalrangeseekbar's listener interfaces (the library is not served here): the
// selected values as the bars report them while moving and when the touch ends.
package com.crystal.crystalrangeseekbar.interfaces

fun interface OnRangeSeekbarChangeListener {
    fun valueChanged(minValue: Number, maxValue: Number)
}

fun interface OnRangeSeekbarFinalValueListener {
    fun finalValue(minValue: Number, maxValue: Number)
}

fun interface OnSeekbarChangeListener {
    fun valueChanged(value: Number)
}

fun interface OnSeekbarFinalValueListener {
    fun finalValue(value: Number)
}
