package com.meltafen.view.fragment.dialogs

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.meltafen.R
import com.meltafen.ext.px
import com.meltafen.ext.texts

/** What a subscription gives, one row each; a subscriber's rows are marked as had. */
class BenefitsProfileAdapter(context: Context, isSubscribed: Boolean) :
    RecyclerView.Adapter<BenefitsProfileAdapter.Holder>() {

    data class Benefit(val text: String, val isActive: Boolean)

    var dataSource = generateDataSource(context, isSubscribed)

    override fun getItemCount() = dataSource.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
        setPadding(16.px, 8.px, 16.px, 8.px)
        textSize = 15f
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val benefit = dataSource[position]
        holder.text.text = (if (benefit.isActive) "✓ " else "• ") + benefit.text
        holder.text.setTextColor(
            ContextCompat.getColor(holder.text.context, if (benefit.isActive) R.color.eden_blue else R.color.eden_text)
        )
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    companion object {
        private val KEYS = listOf(
            "subscription_benefit_unlimited_likes",
            "subscription_benefit_see_likes",
            "subscription_benefit_superlikes",
            "subscription_benefit_no_ads"
        )

        fun generateDataSource(context: Context, isSubscribed: Boolean) =
            KEYS.map { Benefit(context.texts(it), isSubscribed) }
    }
}

class BenefitsDiffCallback(
    private val oldList: List<BenefitsProfileAdapter.Benefit>,
    private val newList: List<BenefitsProfileAdapter.Benefit>
) : androidx.recyclerview.widget.DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].text == newList[newItemPosition].text
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
}
