/*
 * Logs out by posting the given LogoutRequest to account/logout, with the reply typed as
 * AccountResponse.
 */
package mnn.Android.api.tasks

import mnn.Android.api.data.AccountResponse
import mnn.Android.api.data.LogoutRequest

internal class LogoutTask(
        private val request: LogoutRequest
) : BasePostTask<AccountResponse>(AccountResponse::class.java) {
    override fun createUrl(): String = createAPIEndpointUrl("account/logout")
    override fun getBodyObject(): Any? = request
}
