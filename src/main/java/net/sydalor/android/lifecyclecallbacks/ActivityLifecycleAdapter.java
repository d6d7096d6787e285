/*
 * Base implementation of the activity start and stop callbacks that only checks the activity is
 * non-null. Subclasses may override onActivityStarted, but onActivityStopped is final and stays a
 * bare null check.
 */
package net.sydalor.android.lifecyclecallbacks;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

public class ActivityLifecycleAdapter implements ActivityStateCallbacks {

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
