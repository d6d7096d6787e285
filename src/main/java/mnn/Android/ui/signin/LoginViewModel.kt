/*
 * Sends the email login through Repository.loginOrRegister with the caller's listener; a reply is
 * empty when it is null or its account is null, so a response without an account counts as empty
 * too.
 */
package mnn.Android.ui.signin

import mnn.Android.api.Repository
import mnn.Android.api.data.AccountResponse
import mnn.Android.api.data.LoginViaEmailRequest
import mnn.Android.ui.PostDataViewModel
import si.garratia.inuit.android.serverapi.TaskListener

/**
 * ViewModel for login via email
 */
class LoginViewModel : PostDataViewModel<LoginViaEmailRequest, AccountResponse>() {

    override fun callRepository(
        input: LoginViaEmailRequest,
        listener: TaskListener<AccountResponse>
    ) {
        Repository.loginOrRegister(input, listener)
    }

    override fun isEmptyResponse(data: AccountResponse?): Boolean {
        return data?.account == null
    }
}
