/*
 * Data class subclassing LoginRequest that adds non-null email and password.
 */
package mnn.Android.api.data

data class RegisterRequest(
    val email: String,
    val password: String
) : LoginRequest()
