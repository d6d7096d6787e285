/*
 * First step of password recovery: the user types an email, and the fragment posts it, trimmed, as
 * an InitiatePasswordResetRequest through ForgotEnterEmailViewModel. On success it shows the
 * email-sent popup. When that popup returns, it opens the new-password screen with the same
 * trimmed email and closes its own activity. Views are fetched by id on every access, so they work
 * only while the fragment has a view.
 */
package mnn.Android.ui.signin

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText


import mnn.Android.R
import mnn.Android.api.data.InitiatePasswordResetRequest
import mnn.Android.api.data.PasswordResetResponse
import mnn.Android.ui.KeyboardUtils
import mnn.Android.ui.ScreenOpener
import mnn.Android.ui.ScreenRequestCodes
import mnn.Android.ui.dialogs.PopupFragment
import mnn.Android.ui.validating.InputValidatorFragment
import mnn.Android.ui.validating.ValidateButton

class ForgotEnterEmailFragment :
    InputValidatorFragment<InitiatePasswordResetRequest, PasswordResetResponse, ForgotEnterEmailViewModel>() {

    /**
     * Rebuilt on each call, so the list holds the field from the current view.
     */
    override fun getEtsToValidate(): List<EditText> = arrayListOf(_et_forgot_email)

    override fun getValidateButton(): ValidateButton? = _btn_initiate_forgot_pass

    override fun isToolbarBackButtonEnabled(): Boolean {
        return true
    }

    override fun getToolbarTitle(): String? {
        return getString(R.string.forgot_enter_email_forgot_password)
    }

    override fun onCreateViewEx(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_forgot_enter_email, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _btn_initiate_forgot_pass.setOnClickListener(::onSubmitClick)
    }

    private fun onSubmitClick(view: View) {
        submitEmail()
    }

    private fun submitEmail() {
        _et_forgot_email?.let { KeyboardUtils.closeKeyboard(it) }
        // Spaces typed around the address are stripped before sending.
        postData(InitiatePasswordResetRequest(_et_forgot_email.text.toString().trim()))
    }

    override fun onSuccess(data: PasswordResetResponse) {
        ScreenOpener.openPopup(
            this,
            ScreenRequestCodes.FORGOT_PASSWORD_EMAIL_SENT_POPUP,
            PopupFragment.PopupType.EMAIL_SENT
        )
    }

    override fun onFailure(exception: Throwable) {
        showErrorSnackbar(exception)
    }

    /**
     * Reacts to every returned result, whatever its request or result code, by moving on to the
     * new-password screen; finishing afterwards removes this activity so back does not return to
     * it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        ScreenOpener.openForgotPassword(this, _et_forgot_email.text.toString().trim())
        activity?.finish()
    }
}

// View look-ups of the fragment_forgot_enter_email layout (formerly Kotlin synthetic properties).
private val androidx.fragment.app.Fragment._btn_initiate_forgot_pass: mnn.Android.ui.controls.APButton get() = requireView().findViewById(mnn.Android.R.id._btn_initiate_forgot_pass)
/**
 * Calls requireView on each read, so reading it before the view exists or after it is destroyed
 * throws IllegalStateException.
 */
private val androidx.fragment.app.Fragment._et_forgot_email: android.widget.EditText get() = requireView().findViewById(mnn.Android.R.id._et_forgot_email)
