package com.torvalix.app.core.designsystem.components.bottomsheet.signin.ui.screens

/**
 * Steps in the reset password flow
 */
enum class ResetPwStep {
    /** Step 1: Enter email */
    ENTER_EMAIL,
    /** Step 2: Reset the password */
    RESET_PW
}
