package com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type

/**
 * Reasons for showing the OTP entry dialog.
 */
enum class OtpEntryReason {
    /**
     * First time showing the OTP dialog.
     */
    FIRST_ENTER,

    /**
     * OTP dialog was shown again after returning from the permission screen.
     */
    RETURNED_FROM_PERMISSION_SCREEN,

    /**
     * Resend button in the OTP dialog was clicked.
     */
    RESEND_BUTTON,

    /**
     * OTP dialog was dismissed and then shown again.
     */
    DIALOG_DISMISSED
}
