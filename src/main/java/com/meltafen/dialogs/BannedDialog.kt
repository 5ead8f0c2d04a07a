/*
 * Builds a themed alert whose title, message and OK label come from texts. Its only button closes
 * it with dismissAllowingStateLoss, so closing does not throw after the host's state is saved.
 */
package com.meltafen.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.meltafen.R
import com.meltafen.ext.texts
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Tells the user that the account is banned (the backend's 403).
 */
class BannedDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireActivity(), R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setTitle(requireContext().texts("banned_title"))
            .setMessage(requireContext().texts("banned_description"))
            .setPositiveButton(requireContext().texts("Ok")) { _, _ -> dismissAllowingStateLoss() }
            .create()
}
