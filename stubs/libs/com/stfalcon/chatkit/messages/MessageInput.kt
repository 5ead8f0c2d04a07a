// Stand-in for chatkit (com.stfalcon:chatkit), which no registry serves: the text field with its
// send button. The button is enabled while there is text; a tap hands the text to the listener,
// and the field is cleared when the listener takes it.
package com.stfalcon.chatkit.messages

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

class MessageInput(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val inputEditText = EditText(context)
    /**
     * A text button here; chatkit's send button is an ImageButton.
     */
    val button = Button(context).apply {
        text = "Send"
        isEnabled = false
    }
    private var inputListener: InputListener? = null

    init {
        orientation = HORIZONTAL
        addView(inputEditText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                button.isEnabled = !s.isNullOrEmpty()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        button.setOnClickListener {
            if (inputListener?.onSubmit(inputEditText.text) == true) {
                inputEditText.setText("")
            }
        }
    }

    fun setInputListener(listener: InputListener?) {
        inputListener = listener
    }

    fun interface InputListener {
        fun onSubmit(input: CharSequence): Boolean
    }
}
