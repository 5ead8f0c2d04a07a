package com.meltafen.view.fragment.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meltafen.R
import com.meltafen.databinding.DialCodeListBinding
import com.meltafen.databinding.FragmentDialCodePickerBinding
import com.meltafen.ext.texts
import com.meltafen.repository.remote.model.DialCode

/**
 * Lists the countries' dial codes; the search field filters them by name or code. The picked
 * code goes back as the fragment result RESULT_KEY, under DIAL_CODE.
 */
class DialCodePickerDialogFragment : DialogFragment() {

    lateinit var binding: FragmentDialCodePickerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dial_code_picker, container, false)
        val dialCodes = DialCode.list(requireContext())
        val adapter = DialCodeAdapter { picked ->
            parentFragmentManager.setFragmentResult(RESULT_KEY, bundleOf(DIAL_CODE to picked.dialCode))
            dismiss()
        }
        adapter.items = dialCodes
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.searchCountryEditText.hint = texts(requireContext(), "sign_in_phone_search_country")
        binding.searchCountryEditText.doAfterTextChanged { text ->
            val query = text?.toString()?.trim().orEmpty()
            adapter.items = dialCodes.filter { it.name.contains(query, true) || it.dialCode.contains(query) }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    class DialCodeAdapter(private val onPick: (DialCode) -> Unit) : RecyclerView.Adapter<DialCodeAdapter.Holder>() {
        var items: List<DialCode> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        class Holder(val binding: DialCodeListBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.dial_code_list, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.binding.countryTextView.text = item.name
            holder.binding.codeTextView.text = item.dialCode
            holder.binding.rootLayout.setOnClickListener { onPick(item) }
        }

        override fun getItemCount() = items.size
    }

    companion object {
        const val RESULT_KEY = "dial_code_picker"
        const val DIAL_CODE = "dial_code"
    }
}
