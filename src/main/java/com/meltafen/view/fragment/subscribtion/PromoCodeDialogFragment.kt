package com.meltafen.view.fragment.subscribtion

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.meltafen.R
import com.meltafen.databinding.FragmentDialogPromocodeBinding
import com.meltafen.ext.texts
import com.meltafen.repository.remote.ErrorProcessUtil
import com.meltafen.repository.remote.factory.APIServiceFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** The promo-code offer: the backend gives the user a promo code, redeemed on the store's own page. */
class PromoCodeDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView; the response callback writes to it.
     */
    lateinit var binding: FragmentDialogPromocodeBinding
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_promocode, container, false)
        binding.titleTextView.text = requireContext().texts("promo_code_title")
        binding.redeemButton.text = requireContext().texts("promo_code_button")
        // Each new view asks the backend again, so a recreated view may show a different code.
        disposables.add(
            APIServiceFactory.getApiFlow().getPromoCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val code = response.promoCode ?: return@subscribe
                    // A response without a code changes nothing here: the button keeps its layout
                    // state and gets no click listener.
                    binding.promoCodeTextView.text = code
                    binding.redeemButton.isEnabled = true
                    binding.redeemButton.setOnClickListener {
                        openGooglePlayPromoCode(requireActivity(), code)
                        // Closes only after the store page has been asked to open.
                        dismissAllowingStateLoss()
                    }
                }, { ErrorProcessUtil.processError(requireActivity(), parentFragmentManager, it) })
        )
        return binding.root
    }

    /**
     * Clearing before super disposes the request, so its callbacks cannot write to a view that is
     * gone.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        const val TAG = "PromoCodeDialogFragment#"

        /** Opens the store's page that redeems the promo code. */
        fun openGooglePlayPromoCode(activity: Activity, promoCode: String) {
            // Uri.encode keeps the code from breaking the query, e.g. "A B&C" becomes "A%20B%26C".
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/redeem?code=" + Uri.encode(promoCode)))
            )
        }
    }
}
