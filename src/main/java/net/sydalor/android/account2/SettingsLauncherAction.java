/*
 * Hides a dialog by setting its Boolean state to false, then launches the system notification
 * listener settings screen through an ActivityResultLauncher.
 */
package net.sydalor.android.account2;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsLauncherAction implements Function0 {
    public final int branch;
    public final androidx.activity.result.ActivityResultLauncher launcher;
    public final androidx.compose.runtime.MutableState showDialog;

    public SettingsLauncherAction(androidx.activity.result.ActivityResultLauncher activityLauncher, androidx.compose.runtime.MutableState mutableState, int i) {
        this.branch = i;
        this.launcher = activityLauncher;
        this.showDialog = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches run the same steps, so the branch value does not change behaviour.
        switch (this.branch) {
            case 0:
                // The dialog flag is cleared before the launch. Any result is delivered to the
                // callback the launcher was registered with.
                this.showDialog.setValue(Boolean.FALSE);
                Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                this.launcher.launch(intent);
                break;
            default:
                this.showDialog.setValue(Boolean.FALSE);
                Intent intent2 = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                this.launcher.launch(intent2);
                break;
        }
        return Unit.INSTANCE;
    }
}
