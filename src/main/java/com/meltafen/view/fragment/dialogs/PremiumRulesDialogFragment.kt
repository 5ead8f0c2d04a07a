package com.meltafen.view.fragment.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.meltafen.R
import com.meltafen.ext.texts
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * All about superlikes, with the number the user has left.
 */
class PremiumRulesDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val count = arguments?.getInt("ARGS_SUPERLIKES_COUNT") ?: 0
        return MaterialAlertDialogBuilder(requireActivity(), R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setTitle(requireContext().texts("manual_all_about_superlikes_title"))
            .setMessage("${requireContext().texts("profile_widget_superlike_remainder_info")} $count")
            .setPositiveButton(requireContext().texts("Ok")) { _, _ -> dismissAllowingStateLoss() }
            .create()
    }
}
