package com.meltafen.view.fragment.fillData

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.meltafen.R
import com.meltafen.databinding.FragmentDialogBlockUserBinding
import com.meltafen.ext.texts

/**
 * Asks before a user is blocked, with the user's photo and name; the block button hands
 * "ARGS_USER_ID" to the host through the fragment result named after this class.
 */
class BlockUserDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentDialogBlockUserBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_block_user, container, false)
        binding.topText.text = "${requireContext().texts("block_user_title")} ${arguments?.getString("ARGS_USER_NAME") ?: ""}"
        binding.descrTextBlock.text = requireContext().texts("block_user_description")
        Glide.with(this).load(arguments?.getString("ARGS_USER_PHOTO")).into(binding.blockUserPhoto)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = OptionsAdapter(
            listOf(requireContext().texts("block_user_button"), requireContext().texts("cancel_button"))
        ) { position ->
            if (position == 0) {
                setFragmentResult(
                    BlockUserDialogFragment::class.java.name,
                    bundleOf("ARGS_USER_ID" to arguments?.getString("ARGS_USER_ID"))
                )
            }
            dismissAllowingStateLoss()
        }
        return binding.root
    }
}
