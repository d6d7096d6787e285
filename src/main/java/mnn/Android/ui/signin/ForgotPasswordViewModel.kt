/*
 * Submits the new password with its PIN through Repository.resetPassword, handing on the caller's
 * listener; only a null reply counts as empty, so any non-null PasswordResetResponse is accepted
 * as data.
 */
package mnn.Android.ui.signin

import mnn.Android.api.Repository
import mnn.Android.api.data.PasswordResetRequest
import mnn.Android.api.data.PasswordResetResponse
import mnn.Android.ui.PostDataViewModel
import si.garratia.inuit.android.serverapi.TaskListener

/**
 * ViewModel submit new password request
 */
class ForgotPasswordViewModel : PostDataViewModel<PasswordResetRequest, PasswordResetResponse>() {

    override fun callRepository(
        input: PasswordResetRequest,
        listener: TaskListener<PasswordResetResponse>
    ) {
        Repository.resetPassword(input, listener)
    }

    override fun isEmptyResponse(data: PasswordResetResponse?): Boolean {
        return data == null
    }
}
