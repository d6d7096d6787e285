/*
 * PATCHes the account at the given id, sending only the notification request as the body and
 * parsing the reply as an Account.
 */
package mnn.Android.api.tasks

import mnn.Android.api.data.Account
import mnn.Android.api.data.NotificationRequest

class UpdateNotificationTask(private val notificationRequest: NotificationRequest,private val accountId: String) : BasePatchTask<Account>(Account::class.java) {
    override fun createUrl(): String = createAPIEndpointUrl("account/${accountId}")
    override fun getBodyObject(): Any? = notificationRequest
}
