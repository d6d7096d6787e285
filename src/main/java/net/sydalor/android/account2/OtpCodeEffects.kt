package net.sydalor.android.account2

import androidx.compose.runtime.MutableState
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.state.PermissionState
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpEntryReason
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpFlowType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import net.sydalor.android.otpevents.OtpFlowEvent
import net.sydalor.android.otpevents.OtpPermissionEvent

// The launched effects of the two code screens: OtpVerifyScreenKt.OtpVerifyScreen (the sign-up
// code, SIGN_UP over OtpUiState) and AccountScreenKt.passwordResetForm (the reset-password code
// form, RESET_PASSWORD over ResetPasswordUiState). Each is the effect's block, handed to
// LaunchedEffect as the (scope, continuation) function a compiled suspend lambda is; the trailing
// continuation of their compiled constructors is not used.

/**
 * The screen was entered (for its [email] and session key): reports a first entry of the [type]
 * code flow, with the notification-access state, to [onOtpScreenShown], which sends the code.
 */
internal class OtpShownEffect(
    private val onOtpScreenShown: (OtpFlowEvent) -> Unit,
    private val type: OtpFlowType,
    private val email: String,
    private val permission: PermissionState,
    private val sessionKey: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    private val body: suspend CoroutineScope.() -> Unit = {
        onOtpScreenShown(OtpFlowEvent(type, email, permission, OtpEntryReason.FIRST_ENTER, sessionKey))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (body as (CoroutineScope, Continuation<Unit>) -> Any?).invoke(scope, continuation)
}

/**
 * A code read on its own ([autoOtpCode]): when [canOtpAutoFill] allows it for this [type] flow,
 * with the notification-access state of [grantedState], its digits fill the code field: the
 * screen's state [withCode] them goes to [onCodeChange], unless it already holds [code].
 */
internal class OtpAutoFillEffect<S>(
    private val canOtpAutoFill: (OtpPermissionEvent) -> Boolean,
    private val type: OtpFlowType,
    private val email: String,
    private val autoOtpCode: String?,
    private val code: String?,
    private val withCode: (String) -> S,
    private val onCodeChange: (S) -> Unit,
    private val grantedState: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    private val body: suspend CoroutineScope.() -> Unit = {
        val permission = if (grantedState.value) PermissionState.GRANTED else PermissionState.DENIED
        if (canOtpAutoFill(OtpPermissionEvent(type, email, permission, OtpEntryReason.FIRST_ENTER))) {
            val filled = autoOtpCode.orEmpty().filter { it.isDigit() }.trim()
            if (filled.isNotEmpty() && filled != code) onCodeChange(withCode(filled))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (body as (CoroutineScope, Continuation<Unit>) -> Any?).invoke(scope, continuation)
}
