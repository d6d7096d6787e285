/*
 * Logs in by posting the email login request to account/login, with the reply typed as
 * AccountResponse.
 */
package mnn.Android.api.tasks

import mnn.Android.api.data.AccountResponse
import mnn.Android.api.data.LoginViaEmailRequest

internal class LoginViaEmailTask(
        private val request: LoginViaEmailRequest
) : BasePostTask<AccountResponse>(AccountResponse::class.java) {
    override fun createUrl(): String = createAPIEndpointUrl("account/login")
    override fun getBodyObject(): Any? = request
}
