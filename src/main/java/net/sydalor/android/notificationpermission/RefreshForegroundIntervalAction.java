/*
 * Zero-argument action that stores the foreground notification-permission fetch interval from the
 * manager's ConfigModel into fetchInterval, then triggers the manager's refresh scheduler and
 * returns Unit.
 */
package net.sydalor.android.notificationpermission;

import net.sydalor.android.config.ConfigModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RefreshForegroundIntervalAction extends Lambda implements Function0 {
    public final PermissionManager manager;

    public RefreshForegroundIntervalAction(PermissionManager permissionManager) {
        super(0);
        this.manager = permissionManager;
    }

    @Override
    public final Object invoke() {
        PermissionManager permissionManager = this.manager;
        permissionManager.fetchInterval = ((ConfigModel) permissionManager.configProvider.getModel()).getForegroundFetchNotificationPermissionInterval();
        // The trigger comes after the store, so the scheduler already has the foreground value
        // when it fires.
        permissionManager.refreshScheduler.trigger();
        return Unit.INSTANCE;
    }
}
