/*
 * Confirms the email or phone number typed on the previous screen and asks the backend to send a
 * code to it. onCreateView shows args.result, makes the back arrow and resendSmsTextView both pop
 * back to the entry screen, and makes next call requestCode. requestCode builds the request from
 * args.type and keeps the next button disabled while the call runs. On success it stores the send
 * time under SettingsRepository.CODE_TIMER, then navigates on with the same three arguments.
 * onDestroyView disposes a pending call, so a late reply neither writes the timer nor navigates.
 */
package com.meltafen.view.activity.auth.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.meltafen.R
import com.meltafen.databinding.FragmentAreYouSureAuthBinding
import com.meltafen.ext.settings
import com.meltafen.repository.remote.ErrorProcessUtil
import com.meltafen.repository.remote.factory.APIServiceFactory
import com.meltafen.repository.remote.model.request.EmailPhoneRequest
import com.meltafen.repository.room.entity.TimerEntity
import com.meltafen.repository.room.repo.SettingsRepository
import com.meltafen.repository.room.repo.TranslationsRepository
import com.meltafen.view.activity.intro.LoginType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Shows the email or phone number to check; going on asks the backend to send the code there.
 */
class AreYouSureFragment : Fragment() {
    lateinit var binding: FragmentAreYouSureAuthBinding
    val args: AreYouSureFragmentArgs by navArgs()
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_are_you_sure_auth, container, false)
        binding.resultTextView.text = args.result
        binding.backButtonImageView.setOnClickListener { findNavController().popBackStack() }
        binding.resendSmsTextView.setOnClickListener { findNavController().popBackStack() }
        binding.relativeLayoutNext.setOnClickListener { requestCode() }
        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun requestCode() {
        val context = requireContext()
        // With no stored localization, or one without an id, the request is sent with "en".
        val lang = TranslationsRepository.getInstance(context).localization?.id ?: "en"
        // Any type other than LoginType.EMAIL puts the value in the phone field.
        val request = if (args.type == LoginType.EMAIL) EmailPhoneRequest(email = args.result, lang = lang)
        else EmailPhoneRequest(phone = args.result, lang = lang)
        // Disabled before the call so a second tap cannot send a second request. Only the error
        // branch enables it again, since success leaves the screen.
        binding.relativeLayoutNext.isEnabled = false
        disposables.add(APIServiceFactory.getApiInit().requestCode(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // the code screen counts the resend interval from now
                context.settings().settingsDao.insertTimer(TimerEntity(SettingsRepository.CODE_TIMER, System.currentTimeMillis()))
                // Passes the flow type, login type and value on unchanged. The code screen reads
                // them through CodeVerificationFragmentArgs, whose keys the action's Bundle uses.
                findNavController().navigate(AreYouSureFragmentDirections
                    .actionAreYouSureFragmentToCodeVerificationFragment(args.getARGSAUTHTYPE(), args.type, args.result))
            }, {
                // Re-enabled so the user can retry after the error has been handled.
                binding.relativeLayoutNext.isEnabled = true
                ErrorProcessUtil.processError(requireActivity(), parentFragmentManager, it)
            }))
    }
}
