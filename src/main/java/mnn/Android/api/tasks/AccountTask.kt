/*
 * Fetches an Account by id with a GET to the API endpoint.
 */
package mnn.Android.api.tasks

import mnn.Android.api.data.Account

class AccountTask(private val accountId: String) : BaseGetTask<Account>(Account::class.java) {

    override fun createUrl(): String {
        return createAPIEndpointUrl("account/$accountId")
    }
}
