/*
 * Shows a full-screen offer to buy super likes, with actions to close, open an info screen, start
 * a subscription, or buy the SKU passed in the arguments. onCreate sets a frameless style, and
 * onCreateView inflates the data-binding layout, wires the actions and assigns the localized texts
 * last. The buy action reads the SKU again from the arguments and hands it to the activity if it
 * implements SubscriptionSelected. onStart tints the status bar.
 */
package com.meltafen.view.fragment.subscribtion

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.meltafen.R
import com.meltafen.databinding.FragmentDialogSuperlikeBuyBinding
import com.meltafen.view.activity.base.BaseActivity
import com.meltafen.view.activity.settings.InfoDetailsActivity
import com.meltafen.view.fragment.fadeDialog.FadeDialogFragment
import com.meltafen.view.fragment.mainDialogs.MainDialogsFragment
import com.meltafen.view.fragment.subscribtion.model.SkuDto

class BuySuperlikeDialogFragment : FadeDialogFragment() {

    lateinit var binding: FragmentDialogSuperlikeBuyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
            STYLE_NO_FRAME,
            R.style.MainAppTheme_FullScreenExpressDialogBlueSl
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dialog_superlike_buy,
            container,
            false
        )

        binding.closeClickListener = View.OnClickListener {
            dismissAllowingStateLoss()
        }

        binding.infoClickListener = View.OnClickListener {
            val intent = Intent(activity, InfoDetailsActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The !! succeeds because binding.texts is assigned before onCreateView returns, so it
            // is set before any click can happen.
            intent.putExtra("TITLE", binding.texts!!.snackbar_notifications_reguest_discription)
            intent.putExtra("ARGS_IS_FROM_SUPER_LIKE", true)
            startActivity(intent)
        }

        // getBoolean gives false when the key is absent, so the top info image stays visible
        // unless this flag is passed as true.
        if(requireArguments().getBoolean("subscription.popup.superlike.ARGS_IS_FROM_INFO")) {
            binding.imageViewInfoTop.visibility = View.GONE
        }

        binding.subscribeClickListener = View.OnClickListener {
            (requireActivity() as? BaseActivity)?.showSubscriptionDialog("purchase_superlikes_get_superlikes_by_subscription")
        }

        val selectedSku = requireArguments().getParcelable<SkuDto>(
            "subscription.popup.sku.superlike"
        )

        // Subscribed users don't need the alternative offers hint
        binding.otherWaysTextView.visibility =
            if (arguments?.getBoolean(
                    "subscription.popup.sku.ARGS_IS_SUBSCRIBED",
                    true
                ) == true
            ) View.INVISIBLE else View.VISIBLE

        binding.priceText.text = (selectedSku?.price ?: "")

        binding.buySuperlike.setOnClickListener {
            if (requireActivity() is SubscriptionDialogFragment.SubscriptionSelected) {
                // A null SKU argument is passed on as a null sku.
                val skuDto = requireArguments()
                    .getParcelable<SkuDto>("subscription.popup.sku.superlike")
                (requireActivity() as SubscriptionDialogFragment.SubscriptionSelected)
                    .inAppSelected(view, skuDto?.sku)
            }
        }

        binding.texts = MainDialogsFragment.Data(requireContext())

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Failures from requireActivity or the colour lookup are swallowed, so the status bar
        // simply stays uncoloured.
        runCatching {
            dialog?.window?.statusBarColor = ContextCompat.getColor(
                requireActivity(),
                R.color.blue_sl
            )
        }
    }
}
