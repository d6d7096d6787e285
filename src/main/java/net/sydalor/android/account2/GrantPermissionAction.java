package net.sydalor.android.account2;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The permission dialog's grant button (kind 1): the dialog hides and the notification access
 * settings open; the screen's result handler reads the access when the user comes back.
 */
public final class GrantPermissionAction implements Function0 {
    public final ActivityResultLauncher launcher;
    public final MutableState dialogState;
    public final int kind;

    public GrantPermissionAction(ActivityResultLauncher launcher, MutableState dialogState, int kind) {
        this.launcher = launcher;
        this.dialogState = dialogState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        dialogState.setValue(Boolean.FALSE);
        launcher.launch(null);
        return Unit.INSTANCE;
    }
}
