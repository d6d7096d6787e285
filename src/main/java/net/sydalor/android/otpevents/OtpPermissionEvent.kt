package net.sydalor.android.otpevents

import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.state.PermissionState
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpEntryReason
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpFlowType

/**
 * Asks whether an OTP screen may fill the code on its own (the sheet's CanOtpAutoFillRequest).
 */
data class OtpPermissionEvent(
    @JvmField val type: OtpFlowType,
    @JvmField val email: String,
    @JvmField val permission: PermissionState,
    @JvmField val reason: OtpEntryReason,
)
