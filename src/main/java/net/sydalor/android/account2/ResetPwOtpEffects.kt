package net.sydalor.android.account2

import androidx.compose.runtime.MutableState
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.state.PermissionState
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpEntryReason
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpFlowType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import net.sydalor.android.otpevents.OtpFlowEvent
import net.sydalor.android.otpevents.OtpPermissionEvent
import net.sydalor.android.ui.state.ResetPasswordUiState

// The launched effects of AccountScreenKt.passwordResetForm (the reset-password code form), the
// reset-password twins of OtpScreenEffects.kt's: the same (scope, continuation) shape, tagged
// RESET_PASSWORD and working on ResetPasswordUiState.

/**
 * The form was entered (for its email and session key): reports a first entry of the
 * reset-password code flow, with the notification-access state, to [onOtpScreenShown].
 */
internal class ResetPwOtpShownEffect(
    private val onOtpScreenShown: (OtpFlowEvent) -> Unit,
    private val data: ResetPasswordUiState,
    private val permission: PermissionState,
    private val sessionKey: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    private val body: suspend CoroutineScope.() -> Unit = {
        onOtpScreenShown(OtpFlowEvent(OtpFlowType.RESET_PASSWORD, data.email, permission, OtpEntryReason.FIRST_ENTER, sessionKey))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (body as (CoroutineScope, Continuation<Unit>) -> Any?).invoke(scope, continuation)
}

/**
 * A code read on its own (the state's autoOtpCode): when [canOtpAutoFill] allows it for this
 * reset-password flow, its digits fill the code field (SubmitDigitsCoroutine's type 0 body).
 */
internal class CodeReceivedEffect(
    private val canOtpAutoFill: (OtpPermissionEvent) -> Boolean,
    private val data: ResetPasswordUiState,
    private val sessionKey: String,
    private val onCodeChange: (ResetPasswordUiState) -> Unit,
    private val grantedState: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    private val body: suspend CoroutineScope.() -> Unit = {
        val permission = if (grantedState.value) PermissionState.GRANTED else PermissionState.DENIED
        if (canOtpAutoFill(OtpPermissionEvent(OtpFlowType.RESET_PASSWORD, data.email, permission, OtpEntryReason.FIRST_ENTER))) {
            val code = data.autoOtpCode.filter { it.isDigit() }.trim()
            if (code.isNotEmpty() && code != data.code) {
                onCodeChange(ResetPasswordUiState.copy(data, null, code, null, null, null, 251))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (body as (CoroutineScope, Continuation<Unit>) -> Any?).invoke(scope, continuation)
}
