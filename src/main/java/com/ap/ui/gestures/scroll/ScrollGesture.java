/*
 * Wrapper that forwards every scroll gesture call to the provider the factory picks at
 * construction. A resumed flag makes sure repeated onResume or onPause calls reach that provider
 * only once per transition.
 */
package com.ap.ui.gestures.scroll;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.ap.APApplication;
import com.ap.ui.gestures.GestureFactory;

public class ScrollGesture implements ScrollGestureProvider {
    private ScrollGestureProvider provider;
    private boolean resumed = false;

    public ScrollGesture() {
        // The context comes from the application singleton rather than from an activity.
        provider = GestureFactory.createScrollGestureProvider(APApplication.getInstance());
    }

    @Override
    public void onCreate(Activity parent, ViewGroup contentFrame, ScrollView scrollView) {
        provider.onCreate(parent, contentFrame, scrollView);
    }

    @Override
    public void onCreate(Activity parent, ViewGroup contentFrame, AbsListView listView) {
        provider.onCreate(parent, contentFrame, listView);
    }

    @Override
    public void onResume() {
        // Two onResume calls in a row forward only the first; an onPause before any onResume
        // forwards nothing.
        if (!resumed) {
            resumed = true;
            provider.onResume();
        }
    }

    @Override
    public void onPause() {
        if (resumed) {
            resumed = false;
            provider.onPause();
        }
    }

    @Override
    public void enable() {
        provider.enable();
    }

    @Override
    public void disable() {
        provider.disable();
    }

    @Override
    public boolean isImplemented() {
        return provider.isImplemented();
    }
}
