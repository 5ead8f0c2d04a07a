/*
 * Turns the typed code into a verification request and hands it to the code screen's view model.
 * The screen is found from the view passed in, and its result argument fills the email or the
 * phone field, chosen by type. A progress indicator is requested before the call. Failures go
 * through ErrorProcessUtil, and only its 2005 response adds the i18n text dialog.
 */
package com.meltafen.view.activity.auth.fragment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.meltafen.dialogs.ErrorDialogFragment
import com.meltafen.repository.remote.ErrorProcessUtil
import com.meltafen.repository.remote.model.request.VerfiyRequest
import com.meltafen.view.activity.intro.LoginType
import com.meltafen.view.fragment.utils.FragmentController

/**
 * Signs in with the code typed on the code screen that holds the view; a wrong code (error 2005)
 * gets its own dialog.
 */
class EdenPhoneAuthCallback(val type: LoginType, val view: View, val fragmentManager: FragmentManager) {

    fun signIn(codeEditText: EditText, activity: FragmentActivity) {
        // findFragment throws when the view is not inside a CodeVerificationFragment, so signIn
        // works only with that screen's views.
        val fragment = FragmentManager.findFragment<CodeVerificationFragment>(view)
        val code = codeEditText.text.toString().trim()
        // Any type other than LoginType.EMAIL sends the value as a phone number.
        val request = if (type == LoginType.EMAIL) VerfiyRequest(email = fragment.args.result, code = code)
        else VerfiyRequest(phone = fragment.args.result, code = code)
        FragmentController.showProgress(fragmentManager, false)
        fragment.viewModel.signIn(activity, request) { err ->
            ErrorProcessUtil.processError(activity, fragmentManager, err) { response ->
                if (response?.event == 2005 || response?.error == 2005) {
                    // The dialog's text comes from the response's i18n value, passed as the
                    // ARGS_TEXT_CONSTANT argument.
                    ErrorDialogFragment().run {
                        arguments = Bundle().apply { putString("ARGS_TEXT_CONSTANT", response.i18n) }
                        // The qualified name picks the callback's fragmentManager; inside run, the
                        // bare name would resolve to the dialog's own property.
                        show(this@EdenPhoneAuthCallback.fragmentManager, "ErrorDialogFragment#")
                    }
                }
            }
        }
    }
}
