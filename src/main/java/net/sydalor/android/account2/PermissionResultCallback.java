/*
 * Turns the result of the notification-listener settings screen into a fresh permission value and
 * one RESET_PASSWORD flow event. It stores its inputs in untyped slots that invoke casts back.
 * Only kind 5 is handled; any other kind fails when invoked.
 */
package net.sydalor.android.account2;

import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.compose.runtime.MutableState;
import androidx.core.app.NotificationManagerCompat;

import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.state.PermissionState;
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpEntryReason;
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpFlowType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import net.sydalor.android.logging.LogTree;
import net.sydalor.android.otpevents.OtpFlowEvent;
import net.sydalor.android.ui.state.ResetPasswordUiState;

/**
 * Kind 5 of ad/DispatchLambda, split out of the merged class: the reset-password form's result
 * callback for the notification-listener settings screen; it re-reads the permission and reports
 * the return as an OTP flow event.
 */
public final class PermissionResultCallback implements Function1 {
    /**
     * Selects the switch case in invoke. Only 5 is accepted.
     */
    public final int kind;
    /**
     * In kind 5 this slot holds a String that is logged and placed as the event's last argument.
     */
    public final Object first;
    /**
     * In kind 5 this slot holds the callback that receives the event.
     */
    public final Object second;
    /**
     * In kind 5 this slot holds the ResetPasswordUiState whose email goes into the event.
     */
    public final Object third;
    /**
     * In kind 5 this slot holds the MutableState of Boolean that holds the permission.
     */
    public final Object fourth;
    /**
     * In kind 5 this slot holds the Context used to query listener packages.
     */
    public final Object fifth;

    /**
     * The first parameter fills the fifth slot, so callers pass the Context before the other four
     * values.
     */
    public PermissionResultCallback(Object fifth, Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.fifth = fifth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object arg) {
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        Object fourth = this.fourth;
        Object fifth = this.fifth;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 5: {
                String email = (String) first;
                Function1 mOnOtpFlowEvent = (Function1) second;
                ResetPasswordUiState resetPasswordUiState = (ResetPasswordUiState) third;
                MutableState hasPermission = (MutableState) fourth;
                ActivityResult activityResult = (ActivityResult) arg;
                // Both checks throw at once on null, before any state is written.
                Intrinsics.checkNotNullParameter(activityResult, "it");
                Context context = (Context) fifth;
                Intrinsics.checkNotNullParameter(context, "context");
                // Permission counts as granted only if this app's package is among the enabled
                // listener packages; the state is written first so the event below reads the fresh
                // value.
                hasPermission.setValue(Boolean.valueOf(NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName())));
                // Reads back the value just written. For example, if the package is absent from
                // the set, this gives false and DENIED.
                PermissionState permissionState = ((Boolean) hasPermission.getValue()).booleanValue() ? PermissionState.GRANTED : PermissionState.DENIED;
                // Sets the tag for the log call below. The log call records the fresh flag and the
                // String from the first slot.
                LogTree.tree.tag("AutoOtpUI");
                LogTree.log(new Object[]{(Boolean) hasPermission.getValue(), email});
                // The event's email comes from the form state, not from the first slot.
                mOnOtpFlowEvent.invoke(new OtpFlowEvent(OtpFlowType.RESET_PASSWORD, resetPasswordUiState.email, permissionState, OtpEntryReason.RETURNED_FROM_PERMISSION_SCREEN, email));
                return unit;
            }
            default:
                // An unexpected kind, for example 4, throws IllegalStateException with the message
                // "kind 4".
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
