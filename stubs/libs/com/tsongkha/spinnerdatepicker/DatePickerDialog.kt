// Stand-in for spinnerdatepicker's DatePickerDialog (the library is not served here): a dialog
// around the spinner DatePicker that hands the chosen date to its listener on OK.
package com.tsongkha.spinnerdatepicker

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import java.util.Calendar

class DatePickerDialog(
    context: Context,
    themeResId: Int,
    private val callBack: OnDateSetListener?,
    defaultDate: Calendar,
    minDate: Calendar,
    maxDate: Calendar
) : AlertDialog(context, themeResId) {

    fun interface OnDateSetListener {
        fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int)
    }

    val datePicker = DatePicker(context, minDate, maxDate)

    init {
        datePicker.updateDate(defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH), defaultDate.get(Calendar.DAY_OF_MONTH))
        setView(datePicker)
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok)) { _, _ ->
            callBack?.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth())
        }
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel)) { _, _ -> cancel() }
    }
}
