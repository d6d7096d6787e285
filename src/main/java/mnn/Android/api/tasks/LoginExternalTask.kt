/*
 * Posts an external-login request to account/external/register and types the reply as
 * AccountResponse, the same type that email login uses.
 */
package mnn.Android.api.tasks

import mnn.Android.api.data.AccountResponse
import mnn.Android.api.data.LoginExternalRequest

internal class LoginExternalTask(
        private val request: LoginExternalRequest
) : BasePostTask<AccountResponse>(AccountResponse::class.java) {
    override fun createUrl(): String = createAPIEndpointUrl("account/external/register")
    override fun getBodyObject(): Any? = request
}
