/*
 * Shows an express subscription screen in a frameless, full-screen dialog. onCreate sets the
 * dialog style and listens on the child fragment manager for results keyed "express.subscription",
 * passing them to a listener built around this dialog. onCreateView inflates the data-bound
 * layout, and onViewCreated puts a child fragment carrying this dialog's arguments into its
 * container. onStart tints the dialog window's status bar.
 */
package com.meltafen.view.fragment.subscribtion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.meltafen.R
import com.meltafen.databinding.FragmentDialogExpressSubscriptionBindingImpl
import com.meltafen.view.fragment.fadeDialog.FadeDialogFragment

/* Displays the express subscription fragment in a full screen dialog fragment*/
class ExpressSubscriptionDialogFragment : FadeDialogFragment() {

    private lateinit var binding: FragmentDialogExpressSubscriptionBindingImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.MainAppTheme_FullScreenExpressDialogBlueSl)

        // Tied to this fragment's lifecycle, results arrive only while it is at least started, and
        // the listener is removed once it is destroyed.
        childFragmentManager.setFragmentResultListener(
            "express.subscription",
            this,
            ExpressSubscriptionFragment.ExpressSubscriptionResultListener(this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dialog_express_subscription,
            container,
            false
        )

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        try {
            dialog?.window?.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.blue_sl)
        } catch (e: Throwable) {
            // Failure to tint the status bar is ignored.
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After recreation the child manager restores the existing child, so adding another here
        // would replace it and lose its state.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_express_container,
                    ExpressSubscriptionFragment().apply {
                        // Falls back to an empty Bundle, so the child never gets null arguments.
                        arguments = this@ExpressSubscriptionDialogFragment.arguments ?: Bundle()
                    }
                )
                .commit()
        }
    }
}
