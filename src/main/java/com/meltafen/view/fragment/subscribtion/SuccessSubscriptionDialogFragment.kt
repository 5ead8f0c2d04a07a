/*
 * Shows a frameless full-screen dialog whose texts come from MainDialogsFragment.Data, then closes
 * it after a fixed delay. onCreateView inflates the layout and schedules the dismissal on a
 * main-thread Handler. onDestroyView clears that Handler so the delayed dismiss never runs against
 * a destroyed view. onStart tints the dialog window's system bars.
 */
package com.meltafen.view.fragment.subscribtion

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.meltafen.R
import com.meltafen.databinding.FragmentDialogSubscriptionSuccessBinding
import com.meltafen.view.fragment.mainDialogs.MainDialogsFragment

class SuccessSubscriptionDialogFragment : DialogFragment() {

    lateinit var binding: FragmentDialogSubscriptionSuccessBinding
    /**
     * The delay before automatic dismissal, in milliseconds: 5 * 1000 = 5000, which is five
     * seconds.
     */
    private val timeoutExit = 5 * 1000L
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.MainAppTheme_FullScreenDialogRed)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_subscription_success, container, false)
        binding.texts = MainDialogsFragment.Data(requireContext(), 7)
        // This is scheduled each time the view is created. runnable is already set here because
        // property initializers run at construction, before any lifecycle callback.
        handler.postDelayed(runnable, timeoutExit)

        return binding.root
    }

    private val runnable = Runnable {
        dismiss()
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        runCatching {
            dialog?.window?.apply {
                statusBarColor = Color.parseColor("#FF204B")
            }
            dialog?.window?.apply {
                navigationBarColor = Color.parseColor("#FF5923")
            }

        }
    }

}
