/*
 * Handles dismissal of the sign-up permission dialog. It hides the dialog through dialogState,
 * reads the current access from grantedState, and reports one OtpFlowEvent to onOtpScreenShown.
 */
package net.sydalor.android.account2;

import androidx.compose.runtime.MutableState;
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.state.PermissionState;
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpEntryReason;
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpFlowType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.otpevents.OtpFlowEvent;
import net.sydalor.android.ui.state.OtpUiState;

/**
 * The sign-up code screen's permission dialog dismissed without granting (kind 2): the dialog
 * hides and the dismissal is reported to the code flow, which then sends the code.
 */
public final class PermissionCallbackAction implements Function0 {
    /**
     * Receives the single event built in invoke.
     */
    public final Function1 onOtpScreenShown;
    public final OtpUiState data;
    /**
     * Becomes the event's last argument unchanged.
     */
    public final String sessionKey;
    public final MutableState dialogState;
    public final MutableState grantedState;
    public final int kind;

    public PermissionCallbackAction(Function1 onOtpScreenShown, OtpUiState data, String sessionKey, MutableState dialogState, MutableState grantedState, int kind) {
        this.onOtpScreenShown = onOtpScreenShown;
        this.data = data;
        this.sessionKey = sessionKey;
        this.dialogState = dialogState;
        this.grantedState = grantedState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The dialog is hidden before the event is sent.
        dialogState.setValue(Boolean.FALSE);
        // The granted flag is read at click time, so a value written by the result handler before
        // the click counts. A null or non-Boolean value here would fail on the cast or the
        // unboxing.
        boolean granted = ((Boolean) grantedState.getValue()).booleanValue();
        // The email comes from the stored data. A false flag maps to DENIED and a true flag to
        // GRANTED, and the reason is always DIALOG_DISMISSED.
        onOtpScreenShown.invoke(new OtpFlowEvent(OtpFlowType.SIGN_UP, data.email,
                granted ? PermissionState.GRANTED : PermissionState.DENIED, OtpEntryReason.DIALOG_DISMISSED, sessionKey));
        return Unit.INSTANCE;
    }
}
