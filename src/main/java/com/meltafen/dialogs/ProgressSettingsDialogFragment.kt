package com.meltafen.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

/**
 * A spinner over the screen while work runs; with "isinvisible" the spinner is hidden and the
 * dialog only holds back touches.
 */
class ProgressSettingsDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Transparent window, so only the spinner is seen over the screen beneath.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return ProgressBar(requireContext()).apply {
            visibility = if (arguments?.getBoolean("isinvisible") == true) View.INVISIBLE else View.VISIBLE
        }
    }
}
