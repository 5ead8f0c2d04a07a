/*
 * Shows a Material alert dialog whose title, message, button labels and action string come from
 * the fragment arguments. Button taps are reported as fragment results under the key
 * "SimpleMaterialDialogFragment#". The positive button sends an OK result that carries the action.
 * The negative button appears only when it has a label, and it sends a cancel result.
 */
package com.meltafen.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.meltafen.R
import com.meltafen.ext.texts
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class SimpleMaterialDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = MaterialAlertDialogBuilder(
            requireActivity(),
            R.style.ThemeOverlay_App_MaterialAlertDialog
        )
        // Missing arguments give an empty title or message rather than null.
        dialog.setTitle(arguments?.getString("ARGS_TITLE") ?: "")
        dialog.setMessage(arguments?.getString("ARGS_MESSAGE") ?: "")
        val positiveLabel = arguments?.getString("ARGS_POSITIVE_BUTTON", "") ?: ""

        // An empty or missing label falls back to requireContext().texts("Ok").
        dialog.setPositiveButton(positiveLabel.ifEmpty { requireContext().texts("Ok") }) { dialog, id ->
            val action = arguments?.getString("ARGS_ACTION", "") ?: ""
            setFragmentResult(
                "SimpleMaterialDialogFragment#",
                bundleOf(
                    "BUTTON_RESULT" to "BUTTON_RESULT_OK",
                    "BUTTON_RESULT_ACTION" to action
                )
            )
            // Dismissing with state loss allowed means a tap after the state is saved does not
            // throw.
            dismissAllowingStateLoss()
        }

        val negativeLabel = arguments?.getString("ARGS_CANCEL_BUTTON", "") ?: ""

        // The cancel button is only shown when a label was supplied
        if (negativeLabel != ""){
            // The cancel result has no action entry, so listeners cannot read BUTTON_RESULT_ACTION
            // from it.
            dialog.setNegativeButton(negativeLabel) { dialog, which ->
                setFragmentResult("SimpleMaterialDialogFragment#", bundleOf("BUTTON_RESULT" to "BUTTON_RESULT_CANCEL"))
                dismissAllowingStateLoss()
            }
        }

        return dialog.create()
    }
}
