/*
 * On the save callback, posts a Task built from the activity, target package, referrer and query
 * parameters to the activity's UI thread, then passes the callback on to the CallbackAdapter base.
 */
package net.sydalor.android.hsdpprewarm;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;

import net.sydalor.android.callbacks.CallbackAdapter;
import net.sydalor.android.drm.DrmConfigBuilder;
import net.sydalor.android.drmconfig.DrmConfig;
import net.sydalor.android.tasks.Task;

public final class PrewarmSaveCallbacks extends CallbackAdapter {
    public final Activity activity;
    public final HashMap extraQueryParams;
    public final String referrer;
    public final String targetAppPackageName;

    public PrewarmSaveCallbacks(DrmConfigBuilder session, DrmConfig drmConfig, Activity activity, String targetAppPackageName, String referrer, HashMap hashMap) {
        super(drmConfig, 11);
        this.activity = activity;
        this.targetAppPackageName = targetAppPackageName;
        this.referrer = referrer;
        this.extraQueryParams = hashMap;
    }

    @Override
    public final void onPrewarmSave(Bundle bundle) {
        HashMap hashMap = this.extraQueryParams;
        // runOnUiThread runs the Task immediately when called on the UI thread, so it may finish
        // before super.onPrewarmSave runs.
        this.activity.runOnUiThread(new Task(this.activity, this.targetAppPackageName, this.referrer, hashMap, 17));
        super.onPrewarmSave(bundle);
    }
}
