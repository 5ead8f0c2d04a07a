// Stand-in for spinnerdatepicker's DatePicker (the library is not served here): three spinners for
// day, month and year that hold a date kept between a minimal and a maximal one.
package com.tsongkha.spinnerdatepicker

import android.content.Context
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.util.Calendar

class DatePicker(context: Context, private val minDate: Calendar, private val maxDate: Calendar) :
    LinearLayout(context) {

    private val dayPicker = NumberPicker(context)
    private val monthPicker = NumberPicker(context)
    private val yearPicker = NumberPicker(context)

    init {
        orientation = HORIZONTAL
        // The order is always day, month, year here; the library orders the spinners by the
        // locale's date format.
        listOf(dayPicker, monthPicker, yearPicker).forEach {
            it.setOnValueChangedListener { _, _, _ -> updateDate(getYear(), getMonth(), getDayOfMonth()) }
            addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        yearPicker.minValue = minDate.get(Calendar.YEAR)
        yearPicker.maxValue = maxDate.get(Calendar.YEAR)
        monthPicker.minValue = 0
        monthPicker.maxValue = 11
        monthPicker.displayedValues = Array(12) { "%02d".format(it + 1) }
        dayPicker.minValue = 1
    }

    fun getYear() = yearPicker.value
    fun getMonth() = monthPicker.value
    fun getDayOfMonth() = dayPicker.value

    /** Shows the date, moved into the allowed range; the day is kept within its month. */
    fun updateDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val date = Calendar.getInstance().apply { clear(); set(year, monthOfYear, 1) }
        date.set(Calendar.DAY_OF_MONTH, dayOfMonth.coerceIn(1, date.getActualMaximum(Calendar.DAY_OF_MONTH)))
        if (date.before(minDate)) date.timeInMillis = minDate.timeInMillis
        if (date.after(maxDate)) date.timeInMillis = maxDate.timeInMillis
        yearPicker.value = date.get(Calendar.YEAR)
        monthPicker.value = date.get(Calendar.MONTH)
        dayPicker.maxValue = date.getActualMaximum(Calendar.DAY_OF_MONTH)
        dayPicker.value = date.get(Calendar.DAY_OF_MONTH)
    }
}
