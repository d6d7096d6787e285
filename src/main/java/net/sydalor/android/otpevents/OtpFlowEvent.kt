package net.sydalor.android.otpevents

import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.state.PermissionState
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpEntryReason
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpFlowType

/**
 * An OTP screen was entered: the flow it belongs to, the email the code goes to, the notification
 * permission, why it was shown and the id of the OTP flow (the sheet's OtpScreenEnteredRequest).
 */
data class OtpFlowEvent(
    @JvmField val otpFlowType: OtpFlowType,
    @JvmField val otpInput: String,
    @JvmField val permissionState: PermissionState,
    @JvmField val reason: OtpEntryReason,
    @JvmField val otpFlowId: String,
)
