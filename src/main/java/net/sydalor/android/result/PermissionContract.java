package net.sydalor.android.result;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * The activity-result contract of the code screens' permission step (kind 2): it opens the
 * system's notification access settings, and answers the plain result when the user comes back
 * (the screens then read the access again).
 */
public final class PermissionContract extends ActivityResultContract<Object, ActivityResult> {
    public final int kind;

    public PermissionContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
