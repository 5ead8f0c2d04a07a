/*
 * Builds a one-field dialog and keeps the EditText in a field so that the save handler set in
 * onStart can read it. The field is prefilled and hinted from the arguments, and the hint doubles
 * as the title. requireArguments throws if the dialog is shown without arguments. The check of
 * ARGS_IS_NAME and the posting of the result both happen in the click handler, not in the builder.
 */
package com.meltafen.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.meltafen.R
import com.meltafen.ext.texts
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Edits one text field. The result goes to the fragment result listener under this dialog's tag:
 * the field's key (ARGS_TEXT_KEY) and the new text (RESULT_KEY). A name may not be left empty.
 */
class EditTextDialogFragment : DialogFragment() {

    private lateinit var editText: EditText

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        editText = EditText(requireContext()).apply {
            // A fixed id lets the framework save and restore the typed text when the dialog is
            // recreated.
            id = R.id.edit_text_dialog_input
            setText(args.getString(ARGS_TEXT_VALUE))
            hint = args.getString(ARGS_TEXT_HINT)
        }
        // Both buttons are built with null listeners: cancel just closes, and save gets its
        // handler in onStart.
        return MaterialAlertDialogBuilder(requireActivity(), R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setTitle(args.getString(ARGS_TEXT_HINT))
            .setView(editText)
            .setPositiveButton(requireContext().texts("save_button"), null)
            .setNegativeButton(requireContext().texts("cancel_button"), null)
            .create()
    }

    /**
     * The dialog is shown by super.onStart, so getButton returns the created button only after
     * that call.
     */
    override fun onStart() {
        super.onStart()
        // Set here so that a refused text keeps the dialog open.
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            // The trimmed text is both checked and sent. "  Ann " arrives as "Ann", and a text of
            // spaces alone counts as empty.
            val text = editText.text.toString().trim()
            if (requireArguments().getBoolean(ARGS_IS_NAME) && text.isEmpty()) {
                editText.error = requireContext().texts("field_empty_error")
                return@setOnClickListener
            }
            // The result is keyed by this dialog's tag, so the caller must show it under the tag
            // its listener waits for.
            parentFragmentManager.setFragmentResult(
                tag ?: "", bundleOf(ARGS_TEXT_KEY to requireArguments().getString(ARGS_TEXT_KEY), RESULT_KEY to text)
            )
            dismissAllowingStateLoss()
        }
    }

    companion object {
        const val ARGS_TEXT_KEY = "ARGS_TEXT_KEY"
        const val ARGS_TEXT_VALUE = "ARGS_TEXT_VALUE"
        const val ARGS_TEXT_HINT = "ARGS_TEXT_HINT"
        const val ARGS_IS_NAME = "ARGS_IS_NAME"
        const val RESULT_KEY = "RESULT_KEY"
        const val RESULT_KEY_URI = "RESULT_KEY_URI"
    }
}
