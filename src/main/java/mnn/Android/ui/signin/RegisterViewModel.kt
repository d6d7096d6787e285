/*
 * Supplies the registration call for PostDataViewModel: the request and listener go to
 * Repository.loginOrRegister, and a response counts as empty when it is null or has no account.
 */
package mnn.Android.ui.signin

import mnn.Android.api.Repository
import mnn.Android.api.data.AccountResponse
import mnn.Android.api.data.RegisterRequest
import mnn.Android.ui.PostDataViewModel

import si.garratia.inuit.android.serverapi.TaskListener

class RegisterViewModel : PostDataViewModel<RegisterRequest, AccountResponse>() {

    override fun isEmptyResponse(data: AccountResponse?): Boolean {
        return data?.account == null
    }

    override fun callRepository(
        input: RegisterRequest,
        listener: TaskListener<AccountResponse>
    ) {
        Repository.loginOrRegister(input, listener)
    }
}
