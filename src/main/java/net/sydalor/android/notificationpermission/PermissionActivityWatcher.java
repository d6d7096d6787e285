/*
 * Activity lifecycle callback owned by a PermissionManager. Only onActivityStarted does any work;
 * onActivityStopped only checks its argument for null. When a qualifying activity starts, the
 * watcher passes itself to the manager's sCachedMethod object and then hands that same started
 * activity to PermissionManager.showPrompt.
 */
package net.sydalor.android.notificationpermission;

import android.app.Activity;

import com.onesignal.core.activities.PermissionsActivity;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lifecyclecallbacks.ActivityLifecycleCallbacks;

/**
 * Waits for the first activity that is not the SDK's PermissionsActivity, then
 * unregisters itself and shows the prompt on that activity.
 */
public final class PermissionActivityWatcher implements ActivityLifecycleCallbacks {
    public final PermissionManager manager;

    public PermissionActivityWatcher(PermissionManager permissionManager) {
        this.manager = permissionManager;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Returning early keeps the prompt off PermissionsActivity and leaves the watcher waiting
        // for the next start.
        if (activity instanceof PermissionsActivity) {
            return;
        }
        PermissionManager permissionManager = this.manager;
        ((com.onesignal.core.internal.application.impl.a) permissionManager.sCachedMethod).f(this);
        PermissionManager.showPrompt(permissionManager, activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
