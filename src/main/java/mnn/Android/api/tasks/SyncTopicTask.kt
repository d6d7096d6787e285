/*
 * POSTs the saved-topics request to the topics endpoint keyed by the account's id, parsing the
 * reply as AccountResponse; only the id is read from the Account.
 */
package mnn.Android.api.tasks

import mnn.Android.api.data.Account
import mnn.Android.api.data.AccountResponse
import mnn.Android.api.data.SaveTopicsRequest

class SyncTopicTask(private val account: Account, private val saveTopicsRequest: SaveTopicsRequest) : BasePostTask<AccountResponse>(AccountResponse::class.java) {
    override fun createUrl(): String = createAPIEndpointUrl("account/topics/${account.id}")
    override fun getBodyObject(): Any? = saveTopicsRequest
}
