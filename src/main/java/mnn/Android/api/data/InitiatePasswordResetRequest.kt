package mnn.Android.api.data

/**
 * Body of the request that starts a password reset for the account with this email.
 */
data class InitiatePasswordResetRequest(
    val email: String
)
