/*
 * Fallback provider whose methods all do nothing, so a device without gesture support gets no
 * events and no lifecycle call fails.
 */
package com.ap.ui.gestures;

import android.app.Activity;

class DefaultGestureProvider implements GestureProvider {
    @Override
    public void setHandler(BaseGestureHandler gestureHandler) {
    }

    @Override
    public void onCreate(Activity parent) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void setDirection(GestureDirection[] directions) {
    }
}
