package mnn.Android.ui.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText


import mnn.Android.R
import mnn.Android.api.data.PasswordResetRequest
import mnn.Android.api.data.PasswordResetResponse
import mnn.Android.ui.KeyboardUtils
import mnn.Android.ui.validating.InputValidatorFragment
import mnn.Android.ui.validating.ValidateButton

class ForgotPasswordFragment : InputValidatorFragment<PasswordResetRequest, PasswordResetResponse, ForgotPasswordViewModel>() {

    /**
     * The email comes from the "ForgotPasswordActivity.email" argument, read once; if it is
     * missing an empty string is sent.
     */
    private val emailArgument: String by lazy {
        arguments?.getString("ForgotPasswordActivity.email") ?: ""
    }

    val email: String
        get() = emailArgument

    /**
     * Both the new password and the pin must pass validation before the button is enabled.
     */
    override fun getEtsToValidate(): List<EditText> = arrayListOf(_et_forgot_password, _et_forgot_pin)

    override fun getValidateButton(): ValidateButton? = _btn_change_password

    override fun isToolbarBackButtonEnabled(): Boolean {
        return true
    }

    override fun getToolbarTitle(): String? {
        return getString(R.string.forgot_password_create_new_password)
    }

    override fun onCreateViewEx(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_forgot_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _btn_change_password.setOnClickListener(::onSubmitClick)
    }

    private fun onSubmitClick(view: View) {
        submitNewPassword()
    }

    /**
     * The pin is trimmed but the password is sent as typed, because spaces may be part of a
     * password.
     */
    private fun submitNewPassword() {
        _et_forgot_pin?.let { KeyboardUtils.closeKeyboard(it) }
        postData(
            PasswordResetRequest(
                email,
                _et_forgot_password.text.toString(),
                _et_forgot_pin.text.toString().trim()
            )
        )
    }

    /**
     * Success only closes the screen; no result code is set.
     */
    override fun onSuccess(data: PasswordResetResponse) {
        activity?.finish()
    }

    override fun onFailure(exception: Throwable) {
        showErrorSnackbar(exception)
    }

}

// View look-ups of the fragment_forgot_password layout (formerly Kotlin synthetic properties).
private val androidx.fragment.app.Fragment._btn_change_password: mnn.Android.ui.validating.ValidateButton get() = requireView().findViewById(mnn.Android.R.id._btn_change_password)
private val androidx.fragment.app.Fragment._et_forgot_password: android.widget.EditText get() = requireView().findViewById(mnn.Android.R.id._et_forgot_password)
private val androidx.fragment.app.Fragment._et_forgot_pin: android.widget.EditText get() = requireView().findViewById(mnn.Android.R.id._et_forgot_pin)
