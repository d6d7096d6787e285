/*
 * PUTs the whole Account as the request body to the endpoint keyed by that account's own id,
 * parsing the reply as an Account.
 */
package mnn.Android.api.tasks

import mnn.Android.api.data.Account

class SyncAccountTask(private val account: Account) : BasePutTask<Account>(Account::class.java) {
    override fun createUrl(): String = createAPIEndpointUrl("account/${account.id}")
    override fun getBodyObject(): Any? = account
}
