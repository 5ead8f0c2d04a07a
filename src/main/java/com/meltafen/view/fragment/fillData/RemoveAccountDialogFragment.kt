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
import com.meltafen.R
import com.meltafen.databinding.FragmentDialogChooseLogoutBinding
import com.meltafen.ext.texts

/**
 * Asks before the account is removed; the remove button is reported to the host through the
 * fragment result named after this class.
 */
class RemoveAccountDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentDialogChooseLogoutBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_choose_logout, container, false)
        // The title and both option labels are read through texts by key when the view is built.
        binding.topText.text = requireContext().texts("remove_account_title")
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Row 0 is the remove option and row 1 cancel; this list's order decides which row posts
        // the result.
        binding.recyclerView.adapter = OptionsAdapter(
            listOf(requireContext().texts("remove_account_button"), requireContext().texts("cancel_button"))
        ) { position ->
            if (position == 0) setFragmentResult(RemoveAccountDialogFragment::class.java.name, bundleOf())
            // Either row closes the dialog, and cancel closes it without posting any result.
            dismissAllowingStateLoss()
        }
        return binding.root
    }
}
