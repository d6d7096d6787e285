/*
 * Email login screen: the fragment posts the trimmed email and the password as typed through
 * LoginViewModel. On success it reports LOGIN_OK to its caller and closes. From here the user can
 * also open password recovery or registration. A registration that ends with REGISTER_OK is passed
 * back to this screen's caller with that result code and ends the login screen too. All views are
 * found by id on each access and need the fragment's view to exist.
 */
package mnn.Android.ui.signin

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText


import mnn.Android.R
import mnn.Android.api.data.AccountResponse
import mnn.Android.api.data.LoginViaEmailRequest
import mnn.Android.ui.KeyboardUtils
import mnn.Android.ui.ScreenOpener
import mnn.Android.ui.ScreenRequestCodes
import mnn.Android.ui.ScreenResultCodes
import mnn.Android.ui.validating.InputValidatorFragment
import mnn.Android.ui.validating.ValidateButton

class LoginFragment : InputValidatorFragment<LoginViaEmailRequest, AccountResponse, LoginViewModel>() {

    /**
     * Email and password fields are both validated; each call fetches them from the current view.
     */
    override fun getEtsToValidate(): List<EditText> = arrayListOf(_et_login_email, _et_login_password)

    override fun getValidateButton(): ValidateButton? = _btn_login_email

    override fun isToolbarBackButtonEnabled(): Boolean {
        return true
    }

    override fun getToolbarTitle(): String? {
        return getString(R.string.login_log_in)
    }

    override fun onCreateViewEx(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _btn_login_email.setOnClickListener(::onLoginClick)
        _tv_forgot_password.setOnClickListener(::onForgotPasswordClick)
        _no_account_container.setOnClickListener(::onNoAccountClick)
    }

    private fun onLoginClick(view: View) {
        submitLogin()
    }

    private fun onForgotPasswordClick(view: View) {
        ScreenOpener.openForgotEnterEmail(this)
    }

    private fun onNoAccountClick(view: View) {
        // The request code lets onActivityResult pick out the registration result.
        ScreenOpener.openRegister(this, ScreenRequestCodes.LOGIN_OPEN_REGISTER)
    }

    private fun submitLogin() {
        _et_login_password?.let { KeyboardUtils.closeKeyboard(it) }
        // Only the email is trimmed; spaces around the password are kept and sent.
        postData(
            LoginViaEmailRequest(
                _et_login_email.text.toString().trim(),
                _et_login_password.text.toString()
            )
        )
    }

    override fun onSuccess(data: AccountResponse) {
        // The result is set before finish so that the caller receives LOGIN_OK.
        activity?.setResult(ScreenResultCodes.LOGIN_OK)
        activity?.finish()
    }

    override fun onFailure(exception: Throwable) {
        showErrorSnackbar(exception)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code, or a registration that ended without REGISTER_OK, leaves the
        // login screen open.
        if (requestCode == ScreenRequestCodes.LOGIN_OPEN_REGISTER) {
            if (resultCode == ScreenResultCodes.REGISTER_OK) {
                // Forwards REGISTER_OK unchanged rather than LOGIN_OK, so the caller can tell a
                // new registration from a login.
                activity?.setResult(resultCode)
                activity?.finish()
            }
        }
    }
}

// View look-ups of the fragment_login layout (formerly Kotlin synthetic properties).
private val androidx.fragment.app.Fragment._btn_login_email: mnn.Android.ui.controls.APButton get() = requireView().findViewById(mnn.Android.R.id._btn_login_email)
/**
 * Like the other getters here, it calls requireView on every read and throws IllegalStateException
 * when no view exists.
 */
private val androidx.fragment.app.Fragment._et_login_email: android.widget.EditText get() = requireView().findViewById(mnn.Android.R.id._et_login_email)
private val androidx.fragment.app.Fragment._et_login_password: android.widget.EditText get() = requireView().findViewById(mnn.Android.R.id._et_login_password)
private val androidx.fragment.app.Fragment._no_account_container: android.view.View get() = requireView().findViewById(mnn.Android.R.id._no_account_container)
private val androidx.fragment.app.Fragment._tv_forgot_password: android.widget.TextView get() = requireView().findViewById(mnn.Android.R.id._tv_forgot_password)
