/*
 * Zero-argument action that reads the background notification-permission fetch interval from the
 * manager's current ConfigModel, stores it in the manager's fetchInterval, and returns Unit. It
 * does not trigger the refresh scheduler.
 */
package net.sydalor.android.notificationpermission;

import net.sydalor.android.config.ConfigModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RefreshBackgroundIntervalAction extends Lambda implements Function0 {
    public final PermissionManager manager;

    public RefreshBackgroundIntervalAction(PermissionManager permissionManager) {
        super(0);
        this.manager = permissionManager;
    }

    @Override
    public final Object invoke() {
        PermissionManager permissionManager = this.manager;
        // getModel() must return a ConfigModel, or this cast throws ClassCastException.
        permissionManager.fetchInterval = ((ConfigModel) permissionManager.configProvider.getModel()).getBackgroundFetchNotificationPermissionInterval();
        return Unit.INSTANCE;
    }
}
