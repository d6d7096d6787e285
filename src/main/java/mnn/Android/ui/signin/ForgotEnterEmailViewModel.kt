/*
 * Starts a password reset by passing the request and the caller's listener to
 * Repository.initiateResetPassword; only a null reply counts as empty, so any non-null
 * PasswordResetResponse is treated as data, whatever it holds.
 */
package mnn.Android.ui.signin

import mnn.Android.api.Repository
import mnn.Android.api.data.InitiatePasswordResetRequest
import mnn.Android.api.data.PasswordResetResponse
import mnn.Android.ui.PostDataViewModel
import si.garratia.inuit.android.serverapi.TaskListener

/**
 * ViewModel for password forgotten
 */
class ForgotEnterEmailViewModel : PostDataViewModel<InitiatePasswordResetRequest, PasswordResetResponse>() {

    override fun callRepository(
        input: InitiatePasswordResetRequest,
        listener: TaskListener<PasswordResetResponse>
    ) {
        Repository.initiateResetPassword(input, listener)
    }

    override fun isEmptyResponse(data: PasswordResetResponse?): Boolean {
        return data == null
    }
}
