/*
 * Collects a phone number as a dial code plus a local number, then moves to the confirmation
 * screen with the two joined. A LoginFormTextWatcher keeps the next button enabled only while the
 * number is all digits and the timer text is hidden. proceedNext repeats that check before it
 * hides the keyboard and navigates with LoginType.SMS. The dial code starts from the default
 * locale's country and changes when DialCodePickerDialogFragment posts a result on the child
 * fragment manager. The flow type comes from the fragment's arguments.
 */
package com.meltafen.view.activity.auth.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.meltafen.R
import com.meltafen.databinding.FragmentSmsAuthBinding
import com.meltafen.ext.texts
import com.meltafen.repository.remote.model.DialCode
import com.meltafen.utils.text.LoginFormTextWatcher
import com.meltafen.view.activity.intro.AuthType
import com.meltafen.view.activity.intro.LoginType
import com.meltafen.view.fragment.dialogs.DialCodePickerDialogFragment
import java.util.Locale

/**
 * Phone entry: a dial code, picked from a list, and the number; next asks whether the full number
 * is right.
 */
class SmsAuthFragment : Fragment() {

    lateinit var binding: FragmentSmsAuthBinding

    /**
     * Read from the arguments each time it is used. A missing or non-AuthType value counts as
     * SIGNUP, which leaves the sign-in link as the layout sets it.
     */
    private val authType: AuthType
        get() = arguments?.getSerializable("ARGS_AUTH_TYPE") as? AuthType ?: AuthType.SIGNUP

    private fun createTextChangeListener(): LoginFormTextWatcher {
        // The phone field's id makes isValidField fall to the digits-only rule instead of the
        // email pattern. Passing timerTextView keeps the button off while the countdown is
        // visible.
        return LoginFormTextWatcher(binding.relativeLayoutNext,
            Triple(
                binding.phoneNumberEditText,
                R.id.phoneNumberEditText,
                null
            ),
            binding.timerTextView
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sms_auth, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Cancel finishes the activity, leaving the auth flow entirely rather than popping one
        // screen.
        binding.cancelClickListener = View.OnClickListener {
            requireActivity().finish()
        }
        binding.nextClickListener = View.OnClickListener {
            proceedNext()
        }
        // Validates on each edit, so the button state follows the text from the first change on.
        binding.phoneNumberEditText.addTextChangedListener(createTextChangeListener())

        // The device's country gives the first dial code; a restored view state replaces it.
        val dialCodes = DialCode.list(view.context)
        // Matches the default locale's two-letter country code against each entry's code; a locale
        // with no match uses the list's first entry. An empty list throws at first().
        val dialCode = dialCodes.firstOrNull { it.code == Locale.getDefault().country } ?: dialCodes.first()
        binding.dialCodeEditText.setText(dialCode.dialCode)
        binding.dialCodeEditText.setOnClickListener {
            DialCodePickerDialogFragment().show(childFragmentManager, "dial.code.picker")
        }
        // Tied to viewLifecycleOwner: a picked code is set once this view is started, and the
        // listener goes away with the view.
        childFragmentManager.setFragmentResultListener(DialCodePickerDialogFragment.RESULT_KEY, viewLifecycleOwner) { _, result ->
            binding.dialCodeEditText.setText(result.getString(DialCodePickerDialogFragment.DIAL_CODE))
        }

        // Someone signing in may have used an email instead: the intro screen offers it.
        if (authType == AuthType.SIGN_IN) {
            binding.bottomContainer.isVisible = true
            // Two translated strings joined by one space; tapping the text finishes the activity,
            // returning to the screen below it.
            binding.alreadySignedInPhoneTextView.text = texts(requireContext(), "sign_in_using_phone_description") +
                " " + texts(requireContext(), "sign_in_using_email_description_button")
            binding.alreadySignedInPhoneTextView.setOnClickListener { requireActivity().finish() }
        }
    }

    private fun proceedNext() {
        // Checked again on tap, since the timer's visibility can change without a text edit that
        // would rerun the watcher. Invalid input returns here without navigating.
        if (!LoginFormTextWatcher.isValidField(binding.relativeLayoutNext,
                binding.phoneNumberEditText.text,
                R.id.phoneNumberEditText,
                binding.timerTextView
            )
        ) return
        requireActivity().apply {
            // The keyboard is hidden only when some view holds focus; otherwise there is no window
            // token to use.
            currentFocus?.run {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(this.windowToken, 0)
            }
        }

        // Only the local number is trimmed and no separator is added. For example, dial code "+1"
        // and number " 5550100 " give "+15550100".
        val phone = binding.dialCodeEditText.text.toString() + binding.phoneNumberEditText.text.toString().trim()
        val action = SmsAuthFragmentDirections.actionSmsAuthFragmentToAreYouSureFragment(authType, LoginType.SMS, phone)
        findNavController().navigate(action)
    }
}
