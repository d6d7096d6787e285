/*
 * Posts a push-subscription refresh for one account, with accountId in the URL path and the
 * request as the body.
 */
package mnn.Android.api.tasks

import mnn.Android.api.data.RefreshPushSubscriptionRequest
import mnn.Android.api.data.RefreshPushSubscriptionResponse

internal class RefreshPushSubscriptionTask(
        private val request: RefreshPushSubscriptionRequest,
        private val accountId: String
) : BasePostTask<RefreshPushSubscriptionResponse>(RefreshPushSubscriptionResponse::class.java) {
    /**
     * For accountId "42" the path is account/refresh_subscription/42, and the id is not encoded.
     */
    override fun createUrl(): String = createAPIEndpointUrl("account/refresh_subscription/$accountId")
    override fun getBodyObject(): Any? = request
}
