/*
 * Email-and-password login request; installationId comes from LoginRequest, not from this
 * constructor.
 */
package mnn.Android.api.data

data class LoginViaEmailRequest(
    val email: String,
    val password: String
): LoginRequest()
