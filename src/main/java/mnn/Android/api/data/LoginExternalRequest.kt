/*
 * External-account login request with account id, source and an optional email, plus the inherited
 * installationId.
 */
package mnn.Android.api.data

data class LoginExternalRequest(
    val externalAccountId: String,
    val externalAccountSource: String,
    val email: String?,
): LoginRequest()
