package net.sydalor.android.account2

import androidx.compose.runtime.MutableState
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.state.PermissionState
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpEntryReason
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpFlowType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import net.sydalor.android.otpevents.OtpFlowEvent
import net.sydalor.android.otpevents.OtpPermissionEvent
import net.sydalor.android.ui.state.OtpUiState

// The launched effects of OtpVerifyScreenKt.OtpVerifyScreen (the sign-up code screen). Each is the
// effect's block, handed to LaunchedEffect as the (scope, continuation) function a compiled suspend
// lambda is; the trailing continuation of their compiled constructors is not used.

/**
 * The screen was entered (for its email and session key): reports a first entry of the sign-up
 * code flow, with the notification-access state, to [onOtpScreenShown], which sends the code.
 */
internal class OtpScreenShownEffect(
    private val onOtpScreenShown: (OtpFlowEvent) -> Unit,
    private val data: OtpUiState,
    private val permission: PermissionState,
    private val sessionKey: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    private val body: suspend CoroutineScope.() -> Unit = {
        onOtpScreenShown(OtpFlowEvent(OtpFlowType.SIGN_UP, data.email, permission, OtpEntryReason.FIRST_ENTER, sessionKey))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (body as (CoroutineScope, Continuation<Unit>) -> Any?).invoke(scope, continuation)
}

/**
 * A code read on its own (the state's autoOtpCode) fills the code field when notification access
 * is granted and [canOtpAutoFill] allows it for this sign-up flow.
 */
internal class AutoOtpEffect(
    private val canOtpAutoFill: (OtpPermissionEvent) -> Boolean,
    private val data: OtpUiState,
    private val sessionKey: String,
    private val onCodeChange: (OtpUiState) -> Unit,
    private val grantedState: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    private val body: suspend CoroutineScope.() -> Unit = {
        val code = data.autoOtpCode
        if (!code.isNullOrEmpty() && code != data.code && grantedState.value &&
            canOtpAutoFill(OtpPermissionEvent(OtpFlowType.SIGN_UP, data.email, PermissionState.GRANTED, OtpEntryReason.FIRST_ENTER))
        ) {
            onCodeChange(OtpUiState.copy(data, null, code, null, null, 13))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (body as (CoroutineScope, Continuation<Unit>) -> Any?).invoke(scope, continuation)
}
