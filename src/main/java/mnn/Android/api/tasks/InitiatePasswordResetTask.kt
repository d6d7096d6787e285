/*
 * Posts the given request object to account/pwresetinitiate, with the reply typed as
 * PasswordResetResponse.
 */
package mnn.Android.api.tasks

import mnn.Android.api.data.InitiatePasswordResetRequest
import mnn.Android.api.data.PasswordResetResponse

internal class InitiatePasswordResetTask(
        private val request: InitiatePasswordResetRequest
) : BasePostTask<PasswordResetResponse>(PasswordResetResponse::class.java) {
    override fun createUrl(): String = createAPIEndpointUrl("account/pwresetinitiate")
    /**
     * The whole request object is handed over as the body.
     */
    override fun getBodyObject(): Any? = request
}
