package net.sydalor.android.account2;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.state.PermissionState;
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpEntryReason;
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpFlowType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.otpevents.OtpFlowEvent;
import net.sydalor.android.settings.ListenerPackages;
import net.sydalor.android.ui.state.OtpUiState;

/**
 * The sign-up code screen's result of the notification access settings (kind 0): the access is
 * read again into the granted state, the permission dialog stays hidden, and the return is
 * reported to the code flow, which may send the code now.
 */
public final class PermissionResultHandler implements Function1 {
    public final Context context;
    public final String sessionKey;
    public final Function1 onOtpScreenShown;
    public final OtpUiState data;
    public final MutableState grantedState;
    public final MutableState dialogState;
    public final int kind;

    public PermissionResultHandler(Context context, String sessionKey, Function1 onOtpScreenShown, OtpUiState data, MutableState grantedState, MutableState dialogState, int kind) {
        this.context = context;
        this.sessionKey = sessionKey;
        this.onOtpScreenShown = onOtpScreenShown;
        this.data = data;
        this.grantedState = grantedState;
        this.dialogState = dialogState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        boolean granted = ListenerPackages.enabled(context).contains(context.getPackageName());
        grantedState.setValue(Boolean.valueOf(granted));
        dialogState.setValue(Boolean.FALSE);
        onOtpScreenShown.invoke(new OtpFlowEvent(OtpFlowType.SIGN_UP, data.email,
                granted ? PermissionState.GRANTED : PermissionState.DENIED, OtpEntryReason.RETURNED_FROM_PERMISSION_SCREEN, sessionKey));
        return Unit.INSTANCE;
    }
}
