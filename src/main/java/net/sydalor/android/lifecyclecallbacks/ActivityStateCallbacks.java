package net.sydalor.android.lifecyclecallbacks;

import android.app.Activity;

/**
 * Contract with two activity callbacks, one for start and one for stop.
 */
public interface ActivityStateCallbacks {

    void onActivityStarted(Activity activity);

    void onActivityStopped(Activity activity);
}
