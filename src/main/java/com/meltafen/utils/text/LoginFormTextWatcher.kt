package com.meltafen.utils.text

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import com.meltafen.R

/**
 * Lets the next button work only while the field holds a valid value and no resend countdown is
 * shown. The field's view id tells which value it holds.
 */
class LoginFormTextWatcher(
    private val nextLayout: View,
    private val field: Triple<EditText, Int, View?>,
    private val timerTextView: TextView? = null
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /**
     * This runs on every edit, so the button tracks the text as it is typed.
     */
    override fun afterTextChanged(s: Editable?) {
        isValidField(nextLayout, s, field.second, timerTextView)
    }

    companion object {
        // With matches() the whole string must be digits. With containsMatchIn() any digit run
        // is enough.
        private val DIGITS = Regex("\\d+")

        // Each domain label is 1 to 63 characters (1 + 61 + 1) and cannot start or end with a
        // hyphen.
        private val EMAIL = Regex("^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?(?:\\.[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?)*$")

        /** Whether the text is valid for the field; enables or disables the next button to match. */
        fun isValidField(nextLayout: View, text: CharSequence?, fieldId: Int, timerTextView: TextView? = null): Boolean {
            // Null becomes empty, which fails both patterns.
            val value = text?.toString()?.trim().orEmpty()
            // Only the email field's id selects EMAIL. Every other id, the phone field included,
            // needs digits only.
            val valid = when (fieldId) {
                R.id.email_edit_text -> EMAIL.matches(value)
                else -> DIGITS.matches(value)
            } && timerTextView?.isVisible != true
            nextLayout.isEnabled = valid
            // Half alpha shows the disabled state.
            nextLayout.alpha = if (valid) 1f else 0.5f
            return valid
        }
    }
}
