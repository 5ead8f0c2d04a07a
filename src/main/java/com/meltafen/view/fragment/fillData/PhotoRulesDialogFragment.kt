package com.meltafen.view.fragment.fillData

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.meltafen.R
import com.meltafen.ext.texts
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * What makes a good profile photo.
 */
class PhotoRulesDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireActivity(), R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setTitle(requireContext().texts("photo_rules_title"))
            .setMessage(requireContext().texts("photo_rules_description"))
            .setPositiveButton(requireContext().texts("Ok")) { _, _ -> dismissAllowingStateLoss() }
            .create()
}
