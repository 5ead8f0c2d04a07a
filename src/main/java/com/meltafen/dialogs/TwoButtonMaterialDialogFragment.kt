/*
 * Builds a two-button confirm dialog titled by the ARGS_TITLE argument. The positive button passes
 * ARGS_POSITION to the parent fragment when it implements DeletePhotoListener, logs an event, then
 * dismisses; the negative button only dismisses.
 */
package com.meltafen.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.meltafen.ext.logEvent
import com.meltafen.ext.texts
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class TwoButtonMaterialDialogFragment : DialogFragment() {

    interface DeletePhotoListener {
        fun deletePhoto(position: String)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireActivity())
            .setTitle(arguments?.getString("ARGS_TITLE") ?: "")
            .setPositiveButton(requireContext().texts("delete_button")) { _, _ ->
                (parentFragment as? DeletePhotoListener)?.let { listener ->
                    val position = arguments?.getString("ARGS_POSITION")
                    // Nothing is deleted or logged when the parent is not a listener or the
                    // position argument is missing, but the dialog still closes.
                    position?.let {
                        listener.deletePhoto(position)
                        requireActivity().logEvent("signup_photo_delete", null)
                    }
                }
                dismissAllowingStateLoss()
            }.setNegativeButton(requireContext().texts("cancel_button")) { _, _ ->
                dismissAllowingStateLoss()
            }

        return builder.create()
    }
}
