/*
 * Shows a frameless full-screen dialog with texts from MainDialogsFragment.Data and closes it
 * after five seconds through a main-thread Handler, which onDestroyView empties. When the dialog
 * is dismissed, by timeout or otherwise, and the host activity is an InfoDetailsActivity, it posts
 * a sticky CloseInfo event and finishes that activity. onStart tints the system bars from color
 * resources.
 */
package com.meltafen.view.fragment.subscribtion

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.meltafen.R
import com.meltafen.databinding.FragmentDialogSuperlikeSuccessBinding
import com.meltafen.repository.notification.CloseInfo
import com.meltafen.view.activity.settings.InfoDetailsActivity
import com.meltafen.view.fragment.mainDialogs.MainDialogsFragment

import org.greenrobot.eventbus.EventBus

class SuperLikeSuccessDialogFragment : DialogFragment() {

    lateinit var binding: FragmentDialogSuperlikeSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.MainAppTheme_FullScreenExpressDialogBlueSl)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_superlike_success, container, false)
        binding.texts = MainDialogsFragment.Data(requireContext(), 8)
        handler.postDelayed(runnable, 5 * 1000L)
        return binding.root
    }

    private val runnable = Runnable {
        dismiss()
    }
    /**
     * It is declared after runnable but is still created at construction, so it exists before
     * onCreateView posts to it.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // requireActivity throws once the fragment is detached. runCatching swallows that
        // exception, so a dismissal with no activity does nothing.
        runCatching {
            if (requireActivity() is InfoDetailsActivity) {
                // The event is sticky, so a subscriber that registers after this post still
                // receives the last CloseInfo.
                EventBus.getDefault().postSticky(CloseInfo())
                requireActivity().finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        runCatching {
            dialog?.window?.apply {
                statusBarColor = ContextCompat.getColor(requireActivity(), R.color.blue_sl)
            }
            dialog?.window?.apply {
                navigationBarColor = ContextCompat.getColor(requireActivity(), R.color.blue_sl_light)
            }

        }
    }

}
