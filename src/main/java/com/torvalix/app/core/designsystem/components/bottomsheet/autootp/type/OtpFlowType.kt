package com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type

/**
 * Types of OTP flows in the authentication system.
 */
enum class OtpFlowType {
    /**
     * OTP verification during sign-up/registration process.
     */
    SIGN_UP,

    /**
     * OTP verification during password reset process.
     */
    RESET_PASSWORD
}
