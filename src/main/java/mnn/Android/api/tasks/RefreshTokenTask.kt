/*
 * Posts a token-refresh request; it extends PostTask directly, so it sets the JSON content type
 * and builds the body itself.
 */
package mnn.Android.api.tasks

import mnn.Android.api.Repository
import mnn.Android.api.data.RefreshTokenRequest
import mnn.Android.api.data.RefreshTokenResponse

import si.garratia.inuit.android.serverapi.PostTask

internal class RefreshTokenTask(
        private val request: RefreshTokenRequest
) : PostTask<RefreshTokenResponse>(RefreshTokenResponse::class.java) {

    override fun createUrl(): String = Repository.createAPIEndpointUrl("account/refresh")

    override fun getContentType(): String = "application/json"

    /**
     * Repository.dataParser serializes the request, which matches the application/json content
     * type above.
     */
    override fun getBody(): String = Repository.dataParser.toString(request)
}
