/*
 * Collects an email and password from the fragment_register layout and submits them as a
 * RegisterRequest through the base class's postData, which works with RegisterViewModel. The two
 * edit texts and the register button reach the base InputValidatorFragment through
 * getEtsToValidate and getValidateButton. The button's click listener is attached in
 * onViewCreated. On success the hosting activity gets REGISTER_OK and finishes; on failure an
 * error snackbar shows the exception.
 */
package mnn.Android.ui.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import com.google.android.material.textfield.TextInputEditText


import mnn.Android.R
import mnn.Android.api.data.AccountResponse
import mnn.Android.api.data.RegisterRequest
import mnn.Android.ui.KeyboardUtils
import mnn.Android.ui.ScreenResultCodes
import mnn.Android.ui.validating.InputValidatorFragment
import mnn.Android.ui.validating.ValidateButton

class RegisterFragment : InputValidatorFragment<RegisterRequest, AccountResponse, RegisterViewModel>() {

    /**
     * Each access runs findViewById through requireView, so these accessors throw
     * IllegalStateException before the view is created or after it is destroyed.
     */
    private val emailEditText: TextInputEditText get() = _et_register_email
    private val passwordEditText: TextInputEditText get() = _et_register_password

    private fun onRegisterClick(view: View) {
        submitRegistration()
    }

    private fun submitRegistration() {
        // The keyboard is closed before the request is posted, so it no longer covers the screen
        // while the call runs.
        passwordEditText?.let { KeyboardUtils.closeKeyboard(it) }
        postData(
            RegisterRequest(
                emailEditText.text.toString().trim(),
                passwordEditText.text.toString()
            )
        )
    }

    override fun getEtsToValidate(): List<EditText> {
        // The email field comes first, then the password field.
        return arrayListOf(emailEditText, passwordEditText)
    }

    override fun getValidateButton(): ValidateButton? {
        return _btn_register
    }

    override fun getToolbarTitle(): String? {
        return getString(R.string.register_sign_up)
    }

    override fun isToolbarBackButtonEnabled(): Boolean {
        return true
    }

    override fun onFailure(exception: Throwable) {
        showErrorSnackbar(exception)
    }

    /**
     * The AccountResponse itself is not read here; the calling screen only sees the REGISTER_OK
     * result code.
     */
    override fun onSuccess(data: AccountResponse) {
        activity?.setResult(ScreenResultCodes.REGISTER_OK)
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is attached after super.onViewCreated, once requireView can return the
        // inflated layout.
        _btn_register.setOnClickListener {
            onRegisterClick(it)
        }
    }

    override fun onCreateViewEx(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_register, container, false)
    }
}

// View look-ups of the fragment_register layout (formerly Kotlin synthetic properties).
private val androidx.fragment.app.Fragment._btn_register: mnn.Android.ui.controls.APButton get() = requireView().findViewById(mnn.Android.R.id._btn_register)
private val androidx.fragment.app.Fragment._et_register_email: com.google.android.material.textfield.TextInputEditText get() = requireView().findViewById(mnn.Android.R.id._et_register_email)
private val androidx.fragment.app.Fragment._et_register_password: com.google.android.material.textfield.TextInputEditText get() = requireView().findViewById(mnn.Android.R.id._et_register_password)
