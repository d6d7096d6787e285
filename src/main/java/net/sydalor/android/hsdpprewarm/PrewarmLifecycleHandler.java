/*
 * Handles start, resume and save callbacks from its CallbackAdapter base by running work on the
 * activity's UI thread and then passing each callback on to the base. Start and resume both
 * refresh the DrmConfigBuilder session through PrewarmStartTask. Save hands the package name,
 * referrer and query parameters to a PrewarmLaunchTask.
 */
package net.sydalor.android.hsdpprewarm;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;

import net.sydalor.android.analytics2.PrewarmLaunchTask;
import net.sydalor.android.callbacks.CallbackAdapter;
import net.sydalor.android.drm.DrmConfigBuilder;
import net.sydalor.android.drmconfig.DrmConfig;

public final class PrewarmLifecycleHandler extends CallbackAdapter {
    public final Activity activity;
    public final HashMap extraQueryParams;
    public final DrmConfigBuilder session;

    public PrewarmLifecycleHandler(DrmConfigBuilder session, DrmConfig drmConfig, Activity activity, String targetAppPackageName, String referrer, HashMap hashMap) {
        super(drmConfig, 11);
        this.activity = activity;
        this.targetAppPackageName = targetAppPackageName;
        this.referrer = referrer;
        this.extraQueryParams = hashMap;
        this.session = session;
    }

    public final String referrer;
    public final String targetAppPackageName;

    @Override
    public final void onPrewarmStart(Bundle bundle) {
        PrewarmStartTask prewarmStartTask = new PrewarmStartTask(this, 1);
        // runOnUiThread runs the task at once when already on the UI thread and otherwise queues
        // it, so the refresh may happen before or after super.onPrewarmStart returns.
        this.activity.runOnUiThread(prewarmStartTask);
        super.onPrewarmStart(bundle);
    }

    @Override
    public final void onPrewarmResume(Bundle bundle) {
        PrewarmStartTask prewarmStartTask = new PrewarmStartTask(this, 0);
        this.activity.runOnUiThread(prewarmStartTask);
        super.onPrewarmResume(bundle);
    }

    @Override
    public final void onPrewarmSave(Bundle bundle) {
        // The same timing applies here: the launch task may run before or after the base save
        // callback.
        this.activity.runOnUiThread(new PrewarmLaunchTask(this, this.activity, this.targetAppPackageName, this.referrer, this.extraQueryParams));
        super.onPrewarmSave(bundle);
    }
}
