/*
 * Collects an email address and, once LoginFormTextWatcher accepts the field, navigates to the
 * confirmation screen with the trimmed address. The auth type comes from the fragment arguments.
 * It picks the logged event name, and for SIGN_IN it adds a tappable line that closes the activity
 * and reveals the bottom container. A window-insets listener on the activity's decor view keeps
 * the domain suggestion bar above the keyboard. Delayed posts on a main-thread handler focus the
 * field and open the keyboard. The handler's posts and the insets listener are released in
 * onDestroyView.
 */
package com.meltafen.view.activity.auth.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.meltafen.R
import com.meltafen.databinding.FragmentEmailAuthBinding
import com.meltafen.ext.logEvent
import com.meltafen.ext.texts
import com.meltafen.utils.text.LoginFormTextWatcher
import com.meltafen.view.activity.auth.fragment.viewmodel.CodeVerificationViewModel
import com.meltafen.view.activity.intro.AuthType
import com.meltafen.view.activity.intro.LoginType

class EmailAuthFragment : Fragment() {

    /**
     * All delayed posts go through this one handler, so onDestroyView can drop them in a single
     * call.
     */
    val handler = Handler(Looper.getMainLooper())
    lateinit var viewModel: CodeVerificationViewModel
    lateinit var binding: FragmentEmailAuthBinding
    var timer: CountDownTimer? = null
    /**
     * Holds the exact instance that was added, so onResume can remove it before attaching a fresh
     * one.
     */
    private var textChangeListener: LoginFormTextWatcher? = null
    /**
     * Re-read from the arguments on every access. A missing or mismatched value means SIGNUP.
     */
    private val authType: AuthType
        get() = arguments?.getSerializable("ARGS_AUTH_TYPE") as? AuthType ?: AuthType.SIGNUP

    /**
     * UI Elements section
     */
    private fun createTextChangeListener(): LoginFormTextWatcher {
        // Ties the watcher to the next button, to the email field with its view id, and to the
        // timer text view.
        return LoginFormTextWatcher(binding.relativeLayoutNext,
            Triple(
                binding.emailEditText,
                R.id.email_edit_text,
                null
            ),
            binding.timerTextView
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_email_auth, container, false)

        // Scoped to this fragment. The timer data, however, is requested with the activity passed
        // in.
        viewModel = ViewModelProvider(this).get(CodeVerificationViewModel::class.java)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The 300 ms delay lets the view settle before focus and the soft keyboard are requested.
        // The watcher added before is replaced, so one watcher stays attached.
        handler.postDelayed({
            binding.emailEditText.removeTextChangedListener(textChangeListener)
            textChangeListener = createTextChangeListener()
            binding.emailEditText.addTextChangedListener(textChangeListener)
            activity?.run {
                binding.emailEditText.requestFocus()
                val imm =
                    this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.emailEditText, InputMethodManager.SHOW_IMPLICIT)
            }
        }, 300)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered first, so the first inset dispatch can already position tapDomainView.
        listenForKeyboardHeight()
        val context = view.context
        handler.postDelayed(
            {
                binding.emailEditText.apply {
                    requestFocus()
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                }
            },
            300
        )

        // Cancel finishes the whole auth activity rather than popping back within the graph.
        binding.cancelClickListener = View.OnClickListener {
            requireActivity().finish()
        }

        textChangeListener = createTextChangeListener()
        binding.emailEditText.addTextChangedListener(textChangeListener)
        // This is a second listener beside the form watcher. For example, "ann" keeps the domain
        // suggestions visible and "ann@" hides them. Null text counts as having no '@', so the
        // suggestions show.
        binding.emailEditText.doAfterTextChanged { text ->
            binding.tapDomainView.isVisible = text?.contains('@') != true
        }
        binding.emailEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        binding.nextClickListener = View.OnClickListener {
            proceedNext()
        }
        viewModel.timerViewModel(requireActivity())
            .observe(
                viewLifecycleOwner,
                Observer {
                    // The countdown itself is shown on the code screen; here the next action is
                    // re-enabled whenever the timer changes.
                    enableResend()
                }
            )

        // The chosen domain is appended to the end of the current text, not inserted at the
        // cursor.
        binding.tapDomainView.setTapSelectedListener { domain ->
            binding.emailEditText.append(domain)
        }
        // The sign-in hint line is built only for SIGN_IN and is otherwise left as the layout
        // defines it.
        if (authType == AuthType.SIGN_IN) {
            binding.alreadySignedInEmailtTextView.movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight color stops the link from being tinted when it is tapped.
            binding.alreadySignedInEmailtTextView.highlightColor = Color.TRANSPARENT
            val spannableStringBuilder =
                SpannableStringBuilder()
                    .append(texts(requireContext(), "sign_in_using_email_description")+" ")
            val linkColor = ContextCompat.getColor(requireContext(), R.color.eden_blue)
            val linkSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    requireActivity().finish()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = linkColor
                }
            }
            // start and end cover only the button text, so the description and its trailing space
            // stay unclickable.
            val start = spannableStringBuilder.length
            spannableStringBuilder.append(texts(requireContext(), "sign_in_using_phone_number_description_button"))
            val end = spannableStringBuilder.length
            spannableStringBuilder.setSpan(linkSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.alreadySignedInEmailtTextView.text = spannableStringBuilder
        }
    }

    /**
     * Returns early without logging or navigating when the field check fails.
     */
    private fun proceedNext() {
        if (!LoginFormTextWatcher.isValidField(binding.relativeLayoutNext,
                binding.emailEditText.text,
                R.id.email_edit_text,
                binding.timerTextView
            )
        ) return
        logEvent(requireActivity(), if (authType == AuthType.SIGNUP) "signup_enter_email" else "login_enter_email", null)
      // The keyboard of whichever view has focus is hidden before leaving this screen.
      requireActivity().apply {
          currentFocus?.run {
              (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(this.windowToken, 0)
          }
      }

        // The address is trimmed, so leading or trailing spaces never reach the next screen.
        val action = EmailAuthFragmentDirections.actionEmailAuthFragmentToAreYouSureFragment(authType, LoginType.EMAIL, binding.emailEditText.text.toString().trim());
        findNavController().navigate(action)
    }

    /**
     * Restores the next action and clears the timer text. It then re-runs the same field check as
     * proceedNext, so the next button reflects the current input.
     */
    fun enableResend() {
        binding.nextClickListener = View.OnClickListener {
            proceedNext()
        }
        binding.timerTextView.apply {
            isVisible = false
            text = ""
        }
        LoginFormTextWatcher.isValidField(binding.relativeLayoutNext,
            binding.emailEditText.text,
            R.id.email_edit_text,
            binding.timerTextView
        )
    }

    override fun onDestroyView() {
        // Pending focus and visibility posts are dropped so they cannot touch the binding after
        // the view is gone.
        handler.removeCallbacksAndMessages(null)
        timer?.cancel()
        // The keyboard listener set on the activity's window goes with the view it moves.
        activity?.window?.decorView?.let { ViewCompat.setOnApplyWindowInsetsListener(it, null) }
        super.onDestroyView()
    }

    private fun setKeyboardHeight(keyBoardHeight: Int) {
        try {
            // Clones the current constraints, so only the bottom margin of tapDomainView changes
            // when the set is applied.
            val params = ConstraintSet()
            params.clone(binding.constraintRoot)
            params.setMargin(R.id.tapDomainView, ConstraintSet.BOTTOM, keyBoardHeight)
            params.applyTo(binding.constraintRoot)

            // The bottom container appears 300 ms after the margin changes, and only for sign-in.
            if (authType == AuthType.SIGN_IN) {
                handler.postDelayed(
                   { binding.bottomContainer.isVisible = true},
                  300
              )
            }
        } catch (e: Throwable) {
            // If applying the constraints fails, both views are hidden rather than left at a wrong
            // position.
            binding.tapDomainView.isVisible = false
            binding.bottomContainer.isVisible = false
        }
    }
    private fun listenForKeyboardHeight() {
        activity?.window?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it.decorView) { _, insets ->
                val keyBoardHeight =
                    insets.getInsets(WindowInsetsCompat.Type.ime()).bottom.takeIf { bottom -> bottom > 20 }
                        ?: insets.getInsets(WindowInsetsCompat.Type.systemGestures()).bottom

                setKeyboardHeight(keyBoardHeight)
                // The insets are returned unchanged, so views further down still receive them.
                insets
            }
        }
    }
}
