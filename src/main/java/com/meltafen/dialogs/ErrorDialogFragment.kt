/*
 * Builds a title-less alert whose message is the translation of the key passed as
 * ARGS_TEXT_CONSTANT. Its OK button closes it with dismissAllowingStateLoss. With no arguments, or
 * no such key, the key falls back to an empty string.
 */
package com.meltafen.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.meltafen.R
import com.meltafen.ext.texts
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Shows the text of the key in "ARGS_TEXT_CONSTANT" with an OK button.
 */
class ErrorDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireActivity(), R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setMessage(requireContext().texts(arguments?.getString("ARGS_TEXT_CONSTANT") ?: ""))
            .setPositiveButton(requireContext().texts("Ok")) { _, _ -> dismissAllowingStateLoss() }
            .create()
}
