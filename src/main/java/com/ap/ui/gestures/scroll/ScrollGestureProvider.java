/*
 * Contract for scroll gesture sources: set up against either a ScrollView or an AbsListView inside
 * a content frame, then resumed, paused, enabled or disabled.
 */
package com.ap.ui.gestures.scroll;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

public interface ScrollGestureProvider {
    void onCreate(Activity parent, ViewGroup contentFrame, ScrollView scrollView);

    void onCreate(Activity parent, ViewGroup contentFrame, AbsListView listView);

    void onResume();

    void onPause();

    void enable();

    void disable();

    boolean isImplemented();
}
