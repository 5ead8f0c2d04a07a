package com.meltafen.view.fragment.subscribtion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.meltafen.R
import com.meltafen.billing.periodText
import com.meltafen.billing.savingLocalized
import com.meltafen.ext.texts
import com.meltafen.view.fragment.fadeDialog.FadeDialogFragment
import com.meltafen.view.fragment.subscribtion.model.SkuDto

/**
 * The subscription paywall: the store's subscriptions (period, price, saving) to choose from, and
 * a button that asks the host to buy the chosen one.
 */
class SubscriptionDialogFragment : FadeDialogFragment() {

    /** The host that starts the store's purchase. */
    interface SubscriptionSelected {
        fun subscriptionSelected(view: View?, sku: String?)
        fun inAppSelected(view: View?, sku: String?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Frameless and full screen.
        setStyle(STYLE_NO_FRAME, R.style.MainAppTheme_FullScreenDialogRed)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_dialog_subscription, container, false)
        val context = requireContext()
        // Missing SKUs give an empty list: no options, and buy passes a null SKU.
        val skus = requireArguments().getParcelableArrayList<SkuDto>(ARGS_SKUS).orEmpty()
        view.findViewById<TextView>(R.id.subscription_title).text = context.texts("subscription_title")
        view.findViewById<TextView>(R.id.subscription_description).text = context.texts("subscription_banner_description")
        view.findViewById<TextView>(R.id.subscription_info).text = context.texts("subscription_banner_info_autopayment")
        view.findViewById<View>(R.id.subscription_close).setOnClickListener { dismissAllowingStateLoss() }
        val products = view.findViewById<RadioGroup>(R.id.subscription_products)
        skus.forEachIndexed { index, sku ->
            products.addView(RadioButton(context).apply {
                // RadioGroup tracks the checked button by id, so each button needs its own id for
                // the choice to stay exclusive.
                id = View.generateViewId()
                // The SKU id is read back from this tag when buy is tapped.
                tag = sku.sku
                // Blank parts are dropped, so there are no double spaces. For example, "1",
                // "month", "$4.99" and an empty saving give "1 month $4.99".
                text = listOf(sku.number, sku.periodText(context, false), sku.price, sku.savingLocalized(context))
                    .filter { it.isNotBlank() }.joinToString(" ")
                // The first SKU starts chosen.
                isChecked = index == 0
            })
        }
        view.findViewById<Button>(R.id.subscription_buy).apply {
            text = context.texts("subscription_button")
            setOnClickListener {
                // With nothing checked the id is View.NO_ID, findViewById returns null and the SKU
                // passed is null.
                val sku = products.findViewById<View>(products.checkedRadioButtonId)?.tag as String?
                (activity as? SubscriptionSelected)?.subscriptionSelected(it, sku)
            }
        }
        return view
    }

    companion object {
        /**
         * The tag the paywall is shown under.
         */
        const val TAG = "subscription.popup.dialog"
        private const val ARGS_SKUS = "subscription.popup.skus"

        fun newInstance(skus: List<SkuDto>, source: String) = SubscriptionDialogFragment().apply {
            arguments = bundleOf(ARGS_SKUS to ArrayList(skus), "subscription.popup.source" to source)
        }
    }
}
