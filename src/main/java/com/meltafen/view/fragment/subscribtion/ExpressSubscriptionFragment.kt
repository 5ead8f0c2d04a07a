package com.meltafen.view.fragment.subscribtion

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import com.google.android.material.button.MaterialButton
import com.meltafen.R
import com.meltafen.billing.periodText
import com.meltafen.ext.texts
import com.meltafen.view.fragment.subscribtion.model.SkuDto

/**
 * The express offer inside ExpressSubscriptionDialogFragment: what the subscription gives for the
 * offer's type, the store's first subscription and a button to buy it. Closing posts the result
 * "express.subscription" to the dialog.
 */
class ExpressSubscriptionFragment : Fragment() {

    /** Closes the express dialog when its offer is done with. */
    class ExpressSubscriptionResultListener(private val dialog: DialogFragment) : FragmentResultListener {
        /**
         * Any result under the key closes the dialog; the bundle is not read.
         */
        override fun onFragmentResult(requestKey: String, result: Bundle) = dialog.dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Without a type the offer is the superlike one.
        val type = requireArguments().getString(ARGS_TYPE) ?: ExpressSubscriptionType.SUPER_LIKES.name
        // Only the first SKU is offered. With none, the price line is empty and the buy click
        // passes a null SKU.
        val sku = requireArguments().getParcelableArrayList<SkuDto>(ARGS_SKUS)?.firstOrNull()
        fun text(value: String, size: Float) = TextView(context).apply {
            text = value
            textSize = size
            gravity = Gravity.CENTER
            // setPadding takes pixels, while textSize above is in sp.
            setPadding(24, 24, 24, 24)
            setTextColor(context.getColor(R.color.paywall_text))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // Text keys are built from the lowercased type, e.g. SUPER_LIKES gives
            // "express_paywall_super_likes_title".
            addView(text(context.texts("express_paywall_${type.lowercase()}_title"), 22f))
            addView(text(context.texts("express_paywall_${type.lowercase()}_description"), 16f))
            addView(text(sku?.let { "${it.price} ${it.periodText(context, false)}" } ?: "", 18f))
            addView(MaterialButton(context).apply {
                id = R.id.express_subscription_buy
                text = context.texts("subscription_button")
                // Does nothing if the activity does not implement SubscriptionSelected.
                setOnClickListener { (activity as? SubscriptionDialogFragment.SubscriptionSelected)?.subscriptionSelected(it, sku?.sku) }
            })
            addView(text(context.texts("close_button"), 16f).apply {
                id = R.id.express_subscription_close
                // Posted on the parent's manager, so the listener must be registered there under
                // "express.subscription".
                setOnClickListener { parentFragmentManager.setFragmentResult("express.subscription", bundleOf("closed" to true)) }
            })
        }
    }

    companion object {
        const val ARGS_TYPE = "express.subscription.type"
        const val ARGS_SKUS = "express.subscription.skus"
    }
}
