/*
 * Shows a full-screen offer to buy super likes, made personal with the photo, first name and sex
 * of the locally stored signed-in user. onCreate sets a frameless style before the dialog is
 * built, and onCreateView inflates the data-binding layout and wires its close, subscribe and buy
 * actions. The super-like SKU is read from the fragment arguments to show its price, and read
 * again from the same key on each buy click. Buy and subscribe requests go to the hosting
 * activity, and onStart tints the status bar once the dialog window exists.
 */
package com.meltafen.view.fragment.subscribtion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.meltafen.R
import com.meltafen.databinding.FragmentDialogExpressSuperlikeBuyBinding
import com.meltafen.repository.remote.model.response.auth.UserResponse
import com.meltafen.view.activity.base.BaseActivity
import com.meltafen.view.fragment.fadeDialog.FadeDialogFragment
import com.meltafen.view.fragment.mainDialogs.MainDialogsFragment
import com.meltafen.view.fragment.subscribtion.model.SkuDto
import com.meltafen.ext.firstPhoto
import com.meltafen.ext.firstTargetArea
import com.meltafen.ext.setupImage
import com.meltafen.ext.texts
import com.meltafen.repository.room.AppDatabase
import com.meltafen.repository.room.repo.UserRepository

class BuyExpressSuperlikeDialogFragment : FadeDialogFragment() {

    lateinit var binding: FragmentDialogExpressSuperlikeBuyBinding

    /**
     * Read on first use from the locally kept signed-in user; the non-null assertion throws if no
     * user is kept.
     */
    private val userResponse: UserResponse by lazy {
        // The first access happens during onCreateView through setupImage, so this blocking read
        // runs on the thread that builds the view.
        UserRepository.getInstance(AppDatabase.getInstance(requireContext()).userDao())
            .getLocalUserBlocking(requireContext())!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This sits in onCreate because DialogFragment applies its style when it creates the
        // dialog, which happens after onCreate.
        setStyle(
            STYLE_NO_FRAME,
            R.style.MainAppTheme_FullScreenExpressDialogBlueSl
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dialog_express_superlike_buy,
            container,
            false
        )

        binding.closeClickListener = View.OnClickListener {
            // Unlike dismiss, this does not throw if the activity has already saved its state.
            dismissAllowingStateLoss()
        }

        // If the host is not a BaseActivity, the safe cast gives null and the click does nothing;
        // the tag string is passed on unchanged.
        binding.subscribeClickListener = View.OnClickListener {
            (requireActivity() as? BaseActivity)?.showExpressSubscriptionDialog(
                ExpressInputParams(
                    type = ExpressSubscriptionType.SUPER_LIKES,
                    superLikeUser = userResponse
                ),
                "feed_absent_superlikes_subscription_from_superlike"
            )
        }

        // This is null when the argument is missing, and the price then shows as empty text.
        val selectedSku = requireArguments().getParcelable<SkuDto>(
            "subscription.popup.sku.superlike"
        )

        // Subscribed users don't need the alternative offers hint
        binding.otherWaysTextView.visibility =
            if (arguments?.getBoolean(
                    "subscription.popup.sku.ARGS_IS_SUBSCRIBED",
                    true
                ) == true
            ) View.GONE else View.VISIBLE

        // This is the first read of userResponse, so a missing local user makes view creation
        // throw here.
        setupImage(
            imageView = binding.slImageViewExpressProfilePhoto,
            context = requireContext(),
            url = userResponse.firstPhoto(),
            targetArea = userResponse.firstTargetArea(),
            sex = userResponse.sex
        )

        binding.priceText.text = (selectedSku?.price ?: "")

        binding.buySuperlike.setOnClickListener {
            // A host that does not implement SubscriptionSelected ignores the click; `view` here
            // is the fragment's root view, not the clicked button.
            if (requireActivity() is SubscriptionDialogFragment.SubscriptionSelected) {
                val skuDto = requireArguments()
                    .getParcelable<SkuDto>("subscription.popup.sku.superlike")
                (requireActivity() as SubscriptionDialogFragment.SubscriptionSelected)
                    .inAppSelected(view, skuDto?.sku)
            }
        }

        // The title is the localized text, a space and the user's first name, for example "<title>
        // <firstName>".
        binding.superlikeTitleText.text =
            "${texts(requireActivity(), "express_paywall_superlike_title")} ${userResponse.firstName}"

        binding.texts = MainDialogsFragment.Data(requireContext(), 9)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // runCatching swallows any failure, such as requireActivity throwing when the fragment is
        // detached; a null dialog or window is skipped by the safe calls.
        runCatching {
            dialog?.window?.statusBarColor = ContextCompat.getColor(
                requireActivity(),
                R.color.blue_sl
            )
        }
    }
}
