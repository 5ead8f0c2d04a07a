/*
 * Handles taps on the height, country and city fields, with classId choosing the dialog: 0 opens a
 * height picker, 1 a text dialog for the country, and any other value a text dialog for the city.
 * Each dialog starts from the UserResponse captured when the listener was made. The text dialogs
 * take their hints from the binding's texts and share one tag, so only one of them can be open at
 * a time, while the height picker uses its own tag.
 */
package com.meltafen.view.activity.editProfile

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager

import com.meltafen.dialogs.EditTextDialogFragment
import com.meltafen.dialogs.HeightPickerDialog
import com.meltafen.repository.remote.model.response.auth.UserResponse

/**
 * The first public constructor always uses classId 0, and the second passes any classId through
 * unchanged.
 */
class PersonalDataFieldClickListener private constructor(
    private val classId: Int,
    private val binding: com.meltafen.databinding.ActivityMyDatasSettingsBinding,
    private val activity: PersonalDatasSettingActivity,
    private val response: UserResponse
) : View.OnClickListener {

    constructor(
        binding: com.meltafen.databinding.ActivityMyDatasSettingsBinding,
        activity: PersonalDatasSettingActivity,
        response: UserResponse
    ) : this(0, binding, activity, response)

    constructor(
        activity: PersonalDatasSettingActivity,
        binding: com.meltafen.databinding.ActivityMyDatasSettingsBinding,
        response: UserResponse,
        classId: Int
    ) : this(classId, binding, activity, response)

    override fun onClick(v: View?) {
        when (classId) {
            0 -> {
                val dialog = HeightPickerDialog()
                // A null height makes !! throw, the throw is caught, and the picker starts at 170.
                val formerValue = try {
                    response.height!!
                } catch (e: Throwable) {
                    170
                }
                dialog.value = formerValue
                // The activity implements HeightPickerDialog.OnHeightChangedListener, and its
                // onHeightChanged saves the height rounded up.
                dialog.show(activity.supportFragmentManager, "Height picker")
            }
            1 -> {
                val fragmentManager: FragmentManager = activity.supportFragmentManager
                // The tap is ignored while any dialog with the shared tag is open, whichever field
                // opened it.
                val fragment = fragmentManager.findFragmentByTag("EditTextDialogFragment#")
                if (fragment == null) {
                    val bundle = Bundle()
                    bundle.putString("ARGS_TEXT_KEY", "country")
                    bundle.putString("ARGS_TEXT_VALUE", response.country)
                    // texts is a nullable binding variable, so the hint is null until it has been
                    // set.
                    bundle.putString("ARGS_TEXT_HINT", binding.texts?.countryHint)
                    bundle.putBoolean("ARGS_IS_NAME", true)
                    val editTextDialogFragment = EditTextDialogFragment()
                    editTextDialogFragment.arguments = bundle
                    editTextDialogFragment.isCancelable = true
                    editTextDialogFragment.show(fragmentManager, "EditTextDialogFragment#")
                }
            }
            else -> {
                // Reached for every classId other than 0 and 1; the activity passes 3 for the city
                // field.
                val fragmentManager: FragmentManager = activity.supportFragmentManager
                val fragment = fragmentManager.findFragmentByTag("EditTextDialogFragment#")
                if (fragment == null) {
                    val bundle = Bundle()
                    bundle.putString("ARGS_TEXT_KEY", "city")
                    bundle.putString("ARGS_TEXT_VALUE", response.city)
                    bundle.putString("ARGS_TEXT_HINT", binding.texts?.cityHint)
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
