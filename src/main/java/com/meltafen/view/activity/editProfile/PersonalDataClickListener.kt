/*
 * Handles taps on two profile fields, and which public constructor built the listener picks the
 * mode. The (response, activity) order sets classId 0 and opens a spinner date picker for the
 * birthday. The (activity, response) order sets classId 1 and opens a text dialog for the first
 * name. Both start from the UserResponse captured at construction, and a chosen date goes back to
 * the activity as the picker's OnDateSetListener.
 */
package com.meltafen.view.activity.editProfile

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager

import com.meltafen.R
import com.meltafen.dialogs.EditTextDialogFragment
import com.meltafen.repository.remote.model.response.auth.UserResponse
import com.tsongkha.spinnerdatepicker.DatePickerDialog

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * The two public constructors share parameter types and differ only in order, so swapping the
 * arguments switches between birthday (0) and first name (1).
 */
class PersonalDataClickListener private constructor(
    private val classId: Int,
    private val response: UserResponse,
    private val activity: PersonalDatasSettingActivity
) : View.OnClickListener {

    constructor(
        response: UserResponse,
        activity: PersonalDatasSettingActivity
    ) : this(0, response, activity)

    constructor(
        activity: PersonalDatasSettingActivity,
        response: UserResponse
    ) : this(1, response, activity)

    override fun onClick(v: View?) {
        when (classId) {
            0 -> {
                // birth is read as seconds and scaled to milliseconds, e.g. 1000 becomes
                // 1,000,000; a missing birth gives 0, so the picker opens at the epoch.
                val unixTimestamp: Long =
                    if (response.birth != null) (response.birth!! * 1000).toLong() else 0L
                var birthDate = Calendar.getInstance()
                try {
                    birthDate.timeInMillis = unixTimestamp
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val currentYear = GregorianCalendar(1980, 0, 1)
                val startYear = GregorianCalendar(1958, 0, 1)
                val endYear = GregorianCalendar(2100, 0, 1)

                val style: Int = R.style.NumberPickerStyle
                val calendar = Calendar.getInstance()
                // The selectable range runs from 90 years before now to 18 years before now.
                calendar.add(Calendar.YEAR, -90)
                val newMinDate: Date = calendar.time
                val minDate = GregorianCalendar()
                minDate.time = newMinDate
                val month: Int = birthDate.get(Calendar.MONTH)
                val day: Int = birthDate.get(Calendar.DAY_OF_MONTH)
                val year: Int = birthDate.get(Calendar.YEAR)
                val initDate = GregorianCalendar(year, month, day)
                val calendarAdultDate = Calendar.getInstance()
                calendarAdultDate.add(Calendar.YEAR, -18)
                val newMaxDate: Date = calendarAdultDate.time
                val maxDate = GregorianCalendar()
                maxDate.time = newMaxDate
                if (maxDate.time.time <= minDate.time.time) {
                    throw IllegalArgumentException("Max date is not after Min date")
                }
                // The activity is passed both as context and as listener, so a confirmed date
                // arrives in its onDateSet.
                val dialog = DatePickerDialog(
                    activity,
                    style,
                    activity,
                    initDate,
                    minDate,
                    maxDate
                )
                dialog.show()
            }
            1 -> {
                val fragmentManager: FragmentManager = activity.supportFragmentManager
                // If a dialog with this tag already exists, for example after a quick double tap,
                // the click does nothing, so at most one edit dialog is open.
                val fragment = fragmentManager.findFragmentByTag("EditTextDialogFragment#")
                if (fragment == null) {
                    val bundle = Bundle()
                    // This names the profile field being edited, and the same tag string is the
                    // key of the activity's fragment-result listener.
                    bundle.putString("ARGS_TEXT_KEY", "first_name")
                    bundle.putString("ARGS_TEXT_VALUE", response.firstName)
                    bundle.putString("ARGS_TEXT_HINT", activity.binding.texts?.nameHint)
                    bundle.putBoolean("ARGS_IS_NAME", true)
                    val editTextDialogFragment = EditTextDialogFragment()
                    editTextDialogFragment.arguments = bundle
                    editTextDialogFragment.isCancelable = true
                    editTextDialogFragment.show(fragmentManager, "EditTextDialogFragment#")
                }
            }
        }
    }
}
