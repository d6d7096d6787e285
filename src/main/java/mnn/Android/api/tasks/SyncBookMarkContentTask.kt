/*
 * POSTs a bookmark request for one account and parses the reply as AccountResponse; the account id
 * goes in the path and the request goes in the body.
 */
package mnn.Android.api.tasks

import mnn.Android.api.data.AccountResponse
import mnn.Android.api.data.BookMarkRequest

class SyncBookMarkContentTask(private val accountId: String, private val bookMarkRequest: BookMarkRequest) : BasePostTask<AccountResponse>(AccountResponse::class.java) {
    override fun createUrl(): String = createAPIEndpointUrl("account/bookmark/$accountId")
    override fun getBodyObject(): Any? = bookMarkRequest
}
