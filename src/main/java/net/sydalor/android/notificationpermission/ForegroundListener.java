/*
 * Callback adapter that switches the PermissionManager's fetch interval. On dismiss it runs an
 * action that loads the background interval; on a visibility change it runs one that loads the
 * foreground interval and triggers the refresh scheduler.
 */
package net.sydalor.android.notificationpermission;

import net.sydalor.android.lifecyclecallbacks.DialogCallbackAdapter;
import net.sydalor.android.runner.ActionRunner;

public final class ForegroundListener extends DialogCallbackAdapter {
    public final PermissionManager manager;

    public ForegroundListener(PermissionManager permissionManager) {
        this.manager = permissionManager;
    }

    @Override
    public final void onDismiss() {
        ActionRunner.run(new RefreshBackgroundIntervalAction(this.manager));
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        ActionRunner.run(new RefreshForegroundIntervalAction(this.manager));
    }
}
