/*
 * Contract for gesture sources: bound to a handler, driven by lifecycle calls and configured with
 * directions.
 */
package com.ap.ui.gestures;

import android.app.Activity;

public interface GestureProvider {
    void setHandler(BaseGestureHandler gestureHandler);

    void onCreate(Activity parent);

    void onResume();

    void onPause();

    void setDirection(GestureDirection[] directions);
}
