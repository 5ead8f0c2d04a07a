package com.meltafen.view.fragment.fillData

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.meltafen.R
import com.meltafen.ext.texts
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Asks before the chat with a user is deleted; the delete button hands "ARGS_DIALOG_ID" to the
 * host through the fragment result named after this class.
 */
class DeleteChatDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val name = arguments?.getString("ARGS_USER_NAME") ?: ""
        return MaterialAlertDialogBuilder(requireActivity(), R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setTitle("${requireContext().texts("delete_chat_title")} $name")
            .setPositiveButton(requireContext().texts("delete_button")) { _, _ ->
                setFragmentResult(
                    DeleteChatDialogFragment::class.java.name,
                    bundleOf("ARGS_DIALOG_ID" to arguments?.getString("ARGS_DIALOG_ID"))
                )
                dismissAllowingStateLoss()
            }
            .setNegativeButton(requireContext().texts("cancel_button")) { _, _ -> dismissAllowingStateLoss() }
            .create()
    }
}
