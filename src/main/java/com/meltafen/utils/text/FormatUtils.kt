package com.meltafen.utils.text

import java.util.Calendar
import java.util.Date

object FormatUtils {
    /** How dates such as the birthday are shown. */
    const val DEFAULT_DATE_FORMAT = "dd.MM.yyyy"

    /** Whole years from first to last, e.g. an age. */
    fun getDiffYears(first: Date, last: Date): Int {
        val a = Calendar.getInstance().apply { time = first }
        val b = Calendar.getInstance().apply { time = last }
        var diff = b.get(Calendar.YEAR) - a.get(Calendar.YEAR)
        // One is taken off when last's month and day fall before first's. For example, 15.06.2000
        // to 14.06.2020 gives 19.
        if (b.get(Calendar.MONTH) < a.get(Calendar.MONTH) ||
            b.get(Calendar.MONTH) == a.get(Calendar.MONTH) && b.get(Calendar.DAY_OF_MONTH) < a.get(Calendar.DAY_OF_MONTH)
        ) diff--
        return diff
    }
}
