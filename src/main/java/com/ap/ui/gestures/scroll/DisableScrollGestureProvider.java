/*
 * Scroll provider that does nothing on any call and reports isImplemented as false; it is what the
 * factory always returns for scroll gestures.
 */
package com.ap.ui.gestures.scroll;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

public class DisableScrollGestureProvider implements ScrollGestureProvider {
    @Override
    public void onCreate(Activity parent, ViewGroup contentFrame, ScrollView scrollView) {
    }

    @Override
    public void onCreate(Activity parent, ViewGroup contentFrame, AbsListView listView) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void enable() {
    }

    @Override
    public void disable() {
    }

    /**
     * False tells callers, through ScrollGesture, that no working scroll gesture source is
     * present.
     */
    @Override
    public boolean isImplemented() {
        return false;
    }
}
