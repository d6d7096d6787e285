/*
 * Callback that waits for a visibility change with visible false. It then passes itself to a
 * member of the manager's activityMarker and calls AndroidUtils.e with the POST_NOTIFICATIONS
 * permission name, true and the activityMarker, and it hands the boolean result to
 * applyPermission.
 */
package net.sydalor.android.notificationpermission;

import com.onesignal.common.AndroidUtils;

import net.sydalor.android.lifecyclecallbacks.DialogCallbackAdapter;

public final class PermissionResultListener extends DialogCallbackAdapter {
    public final PermissionManager manager;

    public PermissionResultListener(PermissionManager permissionManager) {
        this.manager = permissionManager;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        // Only visible == false goes on; a true value is ignored.
        if (visible) {
            return;
        }
        PermissionManager permissionManager = this.manager;
        ((com.onesignal.core.internal.application.impl.a) permissionManager.activityMarker).c_3.d(this);
        AndroidUtils.INSTANCE.getClass();
        permissionManager.applyPermission(AndroidUtils.e("android.permission.POST_NOTIFICATIONS", true, permissionManager.activityMarker));
    }
}
