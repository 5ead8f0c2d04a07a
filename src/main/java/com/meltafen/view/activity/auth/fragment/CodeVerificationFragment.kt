/*
 * Shows a screen where the user enters a one-time code sent to an email address or a phone number,
 * then moves on to the next screen once the view model reports the result. onCreateView inflates
 * the binding and gets CodeVerificationViewModel. onViewCreated wires the click listeners and a
 * keyboard inset listener that moves the bottom container, then observes three view model streams:
 * authSuccessFull starts the next activity, authFailure closes the progress dialog, and the timer
 * row drives a CountDownTimer that keeps resend disabled until the OTP interval has passed. The
 * handler, timer and compositeDisposable are shared by these paths and are released together in
 * onDestroyView.
 */
package com.meltafen.view.activity.auth.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.meltafen.R
import com.meltafen.databinding.FragmentCodeVerificationBinding
import com.meltafen.ext.logEvent
import com.meltafen.ext.px
import com.meltafen.ext.settings
import com.meltafen.ext.texts
import com.meltafen.dialogs.ErrorDialogFragment
import com.meltafen.repository.remote.ErrorProcessUtil
import com.meltafen.repository.remote.factory.APIServiceFactory
import com.meltafen.repository.remote.model.ErrorResponse
import com.meltafen.repository.remote.model.request.EmailPhoneRequest
import com.meltafen.repository.room.AppDatabase
import com.meltafen.repository.room.entity.TimerEntity
import com.meltafen.repository.room.repo.SettingsRepository
import com.meltafen.repository.room.repo.TranslationsRepository
import com.meltafen.utils.text.LoginFormTextWatcher
import com.meltafen.view.activity.auth.fragment.viewmodel.CodeVerificationViewModel
import com.meltafen.view.activity.fillData.FillDataActivity
import com.meltafen.view.activity.fillData.model.FillData
import com.meltafen.view.activity.intro.AuthType
import com.meltafen.view.activity.intro.LoginType
import com.meltafen.view.activity.intro.model.IntroActionType
import com.meltafen.view.activity.mainFlow.MainActivity
import com.meltafen.view.fragment.utils.FragmentController
import com.google.android.material.snackbar.Snackbar
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import kotlin.jvm.internal.Ref

class CodeVerificationFragment : Fragment() {

    /**
     * Holds the resend request subscription added in its onSubscribe callback, so onDestroyView
     * can dispose it before its callbacks touch a view that no longer exists.
     */
    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }
    /**
     * Assigned in onCreateView; any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCodeVerificationBinding
    val args: CodeVerificationFragmentArgs by navArgs()
    lateinit var viewModel: CodeVerificationViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_code_verification, container, false)

        // Only the email flow shows the top description; every other LoginType hides it.
        binding.topDescrTextView.visibility =
        if (args.type == LoginType.EMAIL)
            View.VISIBLE
        else {
            View.GONE
        }

        // The view model is scoped to this fragment, not to the activity, so it lives and dies
        // with the fragment.
        viewModel = ViewModelProvider(this).get(CodeVerificationViewModel::class.java)

        return binding.root
    }

    /**
     * Stops everything that could still reach the binding after the view is gone: pending timer
     * ticks, posted focus and visibility runnables, and the in-flight resend request.
     */
    override fun onDestroyView() {
        timer?.cancel()
        handler.removeCallbacksAndMessages(null)
        compositeDisposable.clear()
        // The keyboard listener set on the activity's window goes with the view it moves.
        activity?.window?.decorView?.let { ViewCompat.setOnApplyWindowInsetsListener(it, null) }
        super.onDestroyView()
    }

    /**
     * Built with no Looper argument, so it posts to the looper of the thread that creates the
     * fragment. All the delayed focus and visibility runnables share it, which lets onDestroyView
     * drop them with one call.
     */
    val handler = Handler()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val decorView = activity?.window?.decorView

        if (decorView != null) {
            // Runs on every inset change, so opening or closing the keyboard re-applies the bottom
            // margin; with the keyboard closed the ime bottom inset is 0 and only the 16.px base
            // margin is left. The insets are returned unchanged.
            ViewCompat.setOnApplyWindowInsetsListener(decorView) { v, windowInset ->
                val keyboardHeight = windowInset.getInsets(WindowInsetsCompat.Type.ime()).bottom

                setKeyboardHeight(keyboardHeight)

                windowInset
            }
        }


        // Focuses the code field and asks for the keyboard after a 300 ms delay; the empty catch
        // drops any failure, for example if the view is already gone.
        handler.postDelayed({
            try {
                activity?.let {
                    with(binding) { codeNumberEditText }.let {
                        it.requestFocus()

                        val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
            }
            catch (t: Throwable) {

            }
        }, 300L)

        // Resend starts as a no-op until the timer observer calls enableResend or disableResend.
        binding.setResendTheCodeClickListener { }

        binding.cancelClickListener = View.OnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // A null transformationMethod shows the entered code as plain text with no masking.
        binding.codeNumberEditText.transformationMethod = null
        binding.codeNumberEditText.addTextChangedListener(
            LoginFormTextWatcher(
            binding.relativeLayoutNext,
            Triple(binding.codeNumberEditText, R.id.codeNumberEditText, null),
        )
        )

        // Each click builds a new EdenPhoneAuthCallback from the login type, the clicked view and
        // the child fragment manager, then signs in with the text in the code field.
        binding.nextClickListener = View.OnClickListener { v ->
            EdenPhoneAuthCallback(args.type, v, childFragmentManager)
            .signIn(binding.codeNumberEditText, requireActivity())
        }


        // The info text depends on the login type, and a space is appended after the translation.
        if (shouldShowBottomInfo(binding.constraintRoot.context) ) {
            binding.alreadySignedInEmailtTextView.movementMethod = LinkMovementMethod.getInstance()
            binding.alreadySignedInEmailtTextView.highlightColor = Color.TRANSPARENT

            binding.alreadySignedInEmailtTextView.text = SpannableStringBuilder()
            .append(
                if (args.type == LoginType.EMAIL)
                    requireContext().texts("sign_in_using_email_otp_verification_info") + " "
                else
                    requireContext().texts("sign_in_using_phone_sms_otp_verification_info") + " "
            )
        }


        // Both handled actions clear the task, copy over the current intent's extras and data, and
        // finish this activity, so Back cannot return to the code screen; any other action type is
        // ignored.
        viewModel.authSuccessFull.observe(viewLifecycleOwner) {
            when (it) {
                IntroActionType.GO_TO_MAIN -> {
                    val activity = requireActivity()
                    Intent(activity, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        val extras = activity.intent.extras ?: Bundle()
                        putExtras(extras)

                        // Only the MainActivity path adds the source flag and the auth type from
                        // the navigation arguments.
                        putExtra("SOURCE#", true)
                        putExtra("AUTH_TYPE#", args.getARGSAUTHTYPE())
                        data = activity.intent.data
                    }.let {
                        activity.startActivity(it)

                        activity.finish()
                    }
                }
                IntroActionType.FILL_DATA -> {
                    val activity = requireActivity()

                    Intent(activity, FillDataActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        val extras = activity.intent.extras ?: Bundle()
                        putExtras(extras)
                        data = activity.intent.data

                        // FillDataActivity always gets a fresh, empty FillData.
                        putExtra("fill_data", FillData())
                    }.let {
                        activity.startActivity(it)

                        activity.finish()
                    }
                }
                else -> {

                }
            }

        }
        // On failure the only step is to close the dialog tagged "progress.settings"; if that tag
        // belongs to something other than a DialogFragment, the cast throws and the trace is
        // printed.
        viewModel.authFailure
        .observe(viewLifecycleOwner) {
            try {

                childFragmentManager.findFragmentByTag("progress.settings")
                    ?.also {
                        (it as DialogFragment).dismissAllowingStateLoss()
                    }
            }
            catch (t: Exception) {
                t.printStackTrace ()
            }
        }

        // A null row means no code send has been recorded, so resend is offered at once.
        viewModel.timerViewModel(requireActivity()).observe(viewLifecycleOwner) {
            if (it != null) {
                // The interval is read from settings each time the timer row changes. It is in
                // seconds, hence the multiplication by 1_000 below.
                val settingsRepository = SettingsRepository.getInstance(AppDatabase.getInstance(requireActivity()).settingsDao())
                val otpInterval = settingsRepository.otpInterval
                val lastSent = it.lastSent
                // time left until a new code may be requested
                val millisInFuture = ((lastSent ?: 0L) + (otpInterval * 1_000)) - Calendar.getInstance().timeInMillis

                if (millisInFuture > 0) {
                    // LongRef gives the anonymous timer a counter it can change; integer division
                    // drops the part-second, so 30_500 ms becomes 30.
                    val secondsLeft = Ref.LongRef()
                    secondsLeft.element = millisInFuture.div(1_000)

                    // Ticks once a second. Each tick subtracts one before showing the value, so
                    // 125 seconds first shows 02:04, and every tick also keeps resend disabled.
                    timer = object: CountDownTimer(millisInFuture, 1_000) {
                        override fun onTick(millisUntilFinished: Long) {
                            secondsLeft.element -= 1

                            disableResend()

                            with(binding) { timerTextView }
                                .apply {
                                    // minutes and seconds left
                                    text = ("%02d:%02d".format(secondsLeft.element / 60, secondsLeft.element % 60))
                                }
                        }

                        // When the countdown ends, the resend label replaces the timer.
                        override fun onFinish() {
                            enableResend()
                        }
                    }.start()

                } else {

                    enableResend()

                }
            } else {
                enableResend()
            }
        }
    }

    var timer: CountDownTimer? = null

    /**
     * Putting an empty lambda in place of the listener disables resend while the view stays
     * enabled; the cleared timer text waits for the first tick.
     */
    private fun disableResend() {
        binding.setResendTheCodeClickListener { }

        binding.resendSmsTextView.visibility = View.GONE
        binding.timerTextView.visibility = View.VISIBLE
        binding.timerTextView.text = ""
    }

    /**
     * Installs the real resend action and shows the resend label instead of the timer. The request
     * puts args.result in email or phone depending on the login type and sets retry to true; the
     * `!!` throws if no localization is stored.
     */
    fun enableResend() {
        binding.setResendTheCodeClickListener {
            val translationsDao = AppDatabase.getInstance(requireContext()).translations()
            val localizationSelected = TranslationsRepository(translationsDao).localization

            val loginPassRequest = if (args.type == LoginType.EMAIL)
                EmailPhoneRequest(
                    email = args.result,
                    phone = null,
                    lang = localizationSelected!!.id,
                    retry = true
                )
            else
                EmailPhoneRequest(
                    email = null,
                    phone = args.result,
                    lang = localizationSelected!!.id,
                    retry = true
                )

            // Logs the sign-up event name only for SIGNUP; every other auth type logs the login
            // event.
            requireActivity().logEvent(
                when (args.getARGSAUTHTYPE()) {
                    AuthType.SIGNUP -> "signup_resend_otp"
                    else -> "login_resend_otp"
                },
                null
            )

            // The request runs on the io scheduler and its callbacks run on the main thread, where
            // they update views.
            APIServiceFactory.getApiInit()
            .requestCode(loginPassRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    try {

                        childFragmentManager.findFragmentByTag("progress.settings")
                            ?.also {
                                (it as DialogFragment).dismissAllowingStateLoss()
                            }
                    }
                    catch (t: Exception) {
                        t.printStackTrace ()
                    }

                    // remember when the new code was sent
                    Observable.just(requireContext().settings().settingsDao)
                        .map { it.insertTimer(TimerEntity(SettingsRepository.CODE_TIMER, Calendar.getInstance().timeInMillis)) }
                        .blockingFirst()

                    // The confirmation snackbar uses a translated message and the eden_blue
                    // background.
                    val message = requireContext().texts("sign_in_enter_otp_sending_new_code_snackbar")

                    val snackbar = Snackbar.make(binding.constraintRoot, message, Snackbar.LENGTH_LONG)
                    snackbar.setBackgroundTint(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.eden_blue
                        )
                    )
                    snackbar.show()

                    // Gives focus back to the code field and asks for the keyboard after 2750 ms
                    // in total.
                    handler.postDelayed({
                        try {
                            activity?.also {
                                with(binding) { codeNumberEditText }.let {
                                    it.requestFocus()

                                    val imm =
                                        activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                    imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
                                }
                            }
                        }
                        catch (t: Throwable) {

                        }
                    }, 2400L + 350L)
                },
                { err ->
                    try {

                        childFragmentManager.findFragmentByTag("progress.settings")
                                ?.also {
                                    (it as DialogFragment).dismissAllowingStateLoss()
                                }
                    }
                    catch (t: Exception) {
                        t.printStackTrace ()
                    }

                    // On failure the field gets focus back after the same 300 ms delay used when
                    // the screen opens.
                    handler.postDelayed({
                        try {
                            activity?.also {
                                with(binding) { codeNumberEditText }.let {
                                    it.requestFocus()

                                    val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                    imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
                                }
                            }
                        }
                        catch (t: Throwable) {

                        }
                    }, 300L)

                    // only error 2005 gets its own dialog
                    ErrorProcessUtil.processError(requireActivity(), parentFragmentManager, err) { response: ErrorResponse? ->
                        response?.takeIf {
                            it.event == 2005 || it.error == 2005
                        }?.let {
                            val fragmentManager = childFragmentManager
                            if (fragmentManager.findFragmentByTag("ErrorDialogFragment#") == null)
                                ErrorDialogFragment().run {
                                    arguments = Bundle().apply {
                                        putString("ARGS_TEXT_CONSTANT", it.i18n)
                                    }
                                    isCancelable = true
                                    show(fragmentManager, "ErrorDialogFragment#")
                                }
                        }
                    }


                },
                {
                },
                {
                    // onSubscribe registers the disposable for onDestroyView and shows the
                    // progress dialog that the success and error paths close.
                    compositeDisposable.add(it)
                    FragmentController.showProgress(childFragmentManager, false)
                }
            )
        }

        binding.resendSmsTextView.visibility = View.VISIBLE
        binding.timerTextView.visibility = View.GONE
        binding.timerTextView.text = ""
    }

    /**
     * Copies the current constraints, sets the bottom margin of bottomContainer to the keyboard
     * height plus 16.px, and applies them back. If the bottom info is allowed, it becomes visible
     * 300 ms later; any failure hides the container.
     */
    fun setKeyboardHeight(keyboardHeight: Int) {
        try {
            ConstraintSet().apply {
                clone(binding.constraintRoot)
                setMargin(
                    R.id.bottomContainer,
                    ConstraintSet.BOTTOM,
                    keyboardHeight + 16.px
                )
            }.applyTo(binding.constraintRoot)

            if (shouldShowBottomInfo(binding.constraintRoot.context)) {
                handler.postDelayed(
                    {
                        binding.bottomContainer.visibility = View.VISIBLE
                    },
                    300L
                )
            }

        } catch (t: Throwable) {
            binding.bottomContainer.visibility = View.GONE
        }
    }


    /**
     * Returns true only for SIGN_IN when the stored signupTypes do not contain the current login
     * type; every other auth type returns false. The settings are read on the calling thread.
     */
    fun shouldShowBottomInfo(context: Context): Boolean {
        return if (args.getARGSAUTHTYPE() == AuthType.SIGN_IN) {
            val settingsDao = AppDatabase.getInstance(context).settingsDao()
            val settingsRepository = SettingsRepository.getInstance(settingsDao)

            // shown only when this login type is not one of the sign-up types
            !settingsRepository.signupTypes
            .contains(args.type)
        } else {
            false
        }
    }
}
