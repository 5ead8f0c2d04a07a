/*
 * Builds an alert whose title key depends on ARGS_IS_REPORT and whose message appears only when
 * ARGS_USER_BLOCKED is true. That message is the translated blocked notice, a space, then
 * ARGS_NAME. Missing flags count as false.
 */
package com.meltafen.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.meltafen.R
import com.meltafen.ext.texts
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Confirms that a report or a feedback was sent, and says when the reported user is blocked.
 */
class YourReportWasSentDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val isReport = arguments?.getBoolean("ARGS_IS_REPORT") ?: false
        // With no name, the blocked message ends in the space after the notice.
        val name = arguments?.getString("ARGS_NAME") ?: ""
        val blocked = arguments?.getBoolean("ARGS_USER_BLOCKED") ?: false
        return MaterialAlertDialogBuilder(requireActivity(), R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setTitle(requireContext().texts(if (isReport) "report_sent_title" else "feedback_sent_title"))
            .setMessage(if (blocked) "${requireContext().texts("report_sent_user_blocked")} $name" else null)
            .setPositiveButton(requireContext().texts("Ok")) { _, _ -> dismissAllowingStateLoss() }
            .create()
    }
}
