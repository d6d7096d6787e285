/*
 * Prompt listener bound to one PermissionManager and one Activity. openSettings hands a new
 * PermissionResultListener to the manager's activityMarker before it starts the notification
 * settings screen, so the listener exists before the user leaves the app. dismiss skips that step.
 */
package net.sydalor.android.notificationpermission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lifecyclecallbacks.ActivityMarker;
import net.sydalor.android.permission.PermissionPromptListener;

/**
 * Prompt callbacks: opens the app's notification settings page (re-checking the
 * permission afterwards) or reports the permission as not granted.
 */
public final class NotificationSettingsPrompt implements PermissionPromptListener {
    public final PermissionManager manager;
    public final Activity activity;

    public NotificationSettingsPrompt(PermissionManager permissionManager, Activity activity) {
        this.manager = permissionManager;
        this.activity = activity;
    }

    @Override
    public final void openSettings() {
        PermissionManager permissionManager = this.manager;
        ActivityMarker activityMarker = permissionManager.activityMarker;
        // The listener keeps a reference to this manager, and that is where the result of the
        // settings visit is applied.
        PermissionResultListener permissionResultListener = new PermissionResultListener(permissionManager);
        ((com.onesignal.core.internal.application.impl.a) activityMarker).b(permissionResultListener);
        SettingsLauncher.INSTANCE.getClass();
        Context context = this.activity;
        // The activity acts as the Context for building and starting the intent; a null activity
        // throws here.
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.addFlags(268435456);
        // Both the app_package/app_uid extras and the android.provider.extra.APP_PACKAGE extra
        // name this app, which covers settings screens that read either form.
        intent.putExtra("app_package", context.getPackageName());
        intent.putExtra("app_uid", context.getApplicationInfo().uid);
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        context.startActivity(intent);
    }

    @Override
    public final void dismiss() {
        int code = PermissionManager.requestCode;
        // No system query is made; false is applied directly.
        this.manager.applyPermission(false);
    }
}
