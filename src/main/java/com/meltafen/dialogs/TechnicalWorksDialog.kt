/*
 * Builds the maintenance alert and sets the shared MAINTANANCE_STATE flag when the dialog is
 * created. It clears the flag again in onDismiss. If a positive end time is given, its local clock
 * time is added on a new line of the message.
 */
package com.meltafen.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateFormat
import androidx.fragment.app.DialogFragment
import com.meltafen.R
import com.meltafen.ext.texts
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The backend is under maintenance (its 477) until "time.maintanence", in seconds; while shown,
 * MAINTANANCE_STATE is 1 so no second one is opened.
 */
class TechnicalWorksDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The flag lives in the companion, so it is shared by every instance and cleared only by
        // onDismiss.
        MAINTANANCE_STATE = 1
        val till = arguments?.getLong("time.maintanence") ?: 0L
        // The end time comes in seconds and format wants milliseconds, so 3600 becomes 3 600 000.
        // A missing or zero time adds no line.
        val time = if (till > 0) "\n" + DateFormat.getTimeFormat(requireContext()).format(till * 1000) else ""
        return MaterialAlertDialogBuilder(requireActivity(), R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setTitle(requireContext().texts("technical_works_title"))
            .setMessage(requireContext().texts("technical_works_description") + time)
            .setPositiveButton(requireContext().texts("Ok")) { _, _ -> dismissAllowingStateLoss() }
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        MAINTANANCE_STATE = 0
    }

    companion object {
        @JvmField
        var MAINTANANCE_STATE = 0
    }
}
