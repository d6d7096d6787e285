/*
 * Sends a logout request through Repository.logout and supplies the PostDataViewModel hooks for
 * it; a reply counts as empty when it is null or carries no account.
 */
package mnn.Android.ui.settings

import mnn.Android.api.Repository
import mnn.Android.api.data.AccountResponse
import mnn.Android.api.data.LogoutRequest
import mnn.Android.ui.PostDataViewModel
import si.garratia.inuit.android.serverapi.TaskListener

/**
 * ViewModel for logout request
 */
class SettingsViewModel : PostDataViewModel<LogoutRequest, AccountResponse>() {

    override fun callRepository(input: LogoutRequest, listener: TaskListener<AccountResponse>) {
        Repository.logout(input, listener)
    }

    override fun isEmptyResponse(data: AccountResponse?): Boolean {
        return data?.account == null
    }
}
