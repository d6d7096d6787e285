/*
 * Password reset body with email, password and pin, all required non-null strings.
 */
package mnn.Android.api.data

data class PasswordResetRequest(
    val email: String,
    val password: String,
    val pin: String,
)
