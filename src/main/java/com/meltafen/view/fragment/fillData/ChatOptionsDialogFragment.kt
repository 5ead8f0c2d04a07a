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
 * The options of a chat; the chosen one's text key goes to the host as "ARGS_CHAT_OPTION" in the
 * fragment result named after this class.
 */
class ChatOptionsDialogFragment : DialogFragment() {

    enum class ChatOptionType(val options: Array<String>) {
        FULL(arrayOf("chat_option_block_user", "chat_option_delete_chat"))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val type = arguments?.getSerializable("ARGS_CHAT_TYPE") as? ChatOptionType ?: ChatOptionType.FULL
        return MaterialAlertDialogBuilder(requireActivity(), R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setItems(type.options.map { requireContext().texts(it) }.toTypedArray()) { _, which ->
                setFragmentResult(
                    ChatOptionsDialogFragment::class.java.name,
                    bundleOf("ARGS_CHAT_OPTION" to type.options[which])
                )
            }
            .setNegativeButton(requireContext().texts("cancel_button")) { _, _ -> dismissAllowingStateLoss() }
            .create()
    }
}
