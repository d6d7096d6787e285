/*
 * Registers an account by posting the RegisterRequest to account/register, with the reply typed as
 * AccountResponse.
 */
package mnn.Android.api.tasks

import mnn.Android.api.data.AccountResponse
import mnn.Android.api.data.RegisterRequest

internal class RegisterTask(
        private val request: RegisterRequest
) : BasePostTask<AccountResponse>(AccountResponse::class.java) {
    override fun createUrl(): String = createAPIEndpointUrl("account/register")
    override fun getBodyObject(): Any? = request
}
