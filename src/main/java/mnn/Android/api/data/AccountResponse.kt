/*
 * Response that adds a nullable Account, null by default, to BaseResponse.
 */
package mnn.Android.api.data

data class AccountResponse(
    val account: Account? = null
) : BaseResponse()
