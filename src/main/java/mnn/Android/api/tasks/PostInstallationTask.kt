/*
 * Posts a PostInstallationRequest to the installation endpoint, with the reply typed as
 * AccountResponse like the login tasks.
 */
package mnn.Android.api.tasks

import mnn.Android.api.data.AccountResponse
import mnn.Android.api.data.PostInstallationRequest

internal class PostInstallationTask(
        private val request: PostInstallationRequest
) : BasePostTask<AccountResponse>(AccountResponse::class.java) {
    override fun createUrl(): String = createAPIEndpointUrl("installation")
    override fun getBodyObject(): Any? = request
}
