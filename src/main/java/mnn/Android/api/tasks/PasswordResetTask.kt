/*
 * Posts the request to account/pwreset and shares the PasswordResetResponse reply type with
 * InitiatePasswordResetTask, which posts to account/pwresetinitiate.
 */
package mnn.Android.api.tasks

import mnn.Android.api.data.PasswordResetRequest
import mnn.Android.api.data.PasswordResetResponse

internal class PasswordResetTask(
        private val request: PasswordResetRequest
) : BasePostTask<PasswordResetResponse>(PasswordResetResponse::class.java) {
    override fun createUrl(): String = createAPIEndpointUrl("account/pwreset")
    override fun getBodyObject(): Any? = request
}
