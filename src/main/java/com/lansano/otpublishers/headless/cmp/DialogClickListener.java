/*
 * Handles a dialog button click whose mode picks one of three actions on the stored target,
 * ignoring which button was pressed. Mode 0 calls e0 on a bottom-sheet fragment, mode 1 passes
 * "userRejectedGMSUpdate" and true to g.x, and any other mode rebuilds a DeviceAuthDialog's
 * content.
 */
package com.lansano.otpublishers.headless.cmp;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.LoginClient;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.ld0.g;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;

    /**
     * Its runtime type must match the mode because each branch casts it; a mismatch throws
     * ClassCastException on click.
     */
    public final Object target;

    public DialogClickListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object obj = target;
        switch (mode) {
            case 0:
                BottomSheetDialogFragment listener = (BottomSheetDialogFragment) obj;
                if (listener != null) {
                    listener.e0();
                    return;
                }
                return;
            case 1:
                g.x((net.sydalor.android.xd0.b) ((net.sydalor.android.vh0.a) obj).c.b(), "userRejectedGMSUpdate", true, 12);
                return;
            default:
                DeviceAuthDialog authDialog = (DeviceAuthDialog) obj;
                Intrinsics.checkNotNullParameter(authDialog, "this$0");
                // The view from q0(false) is set only when l0_2 is present, and x0 runs only when
                // A0 is present, so either step is skipped on its own.
                View contentView = authDialog.q0(false);
                Dialog dialog = authDialog.l0_2;
                if (dialog != null) {
                    dialog.setContentView(contentView);
                }
                LoginClient.Request request = authDialog.A0;
                if (request != null) {
                    authDialog.x0(request);
                    return;
                }
                return;
        }
    }
}
