/*
 * Runnable that acts on the h object in c when run, with the kind given at construction choosing
 * the step: kind 0 or 1 marks v0 or q0 important for accessibility again, and any other kind
 * focuses an item of the RecyclerView in i0.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Deferred task that makes views important for accessibility again
 * or moves focus to the selected list item.
 */
public final class h0 implements Runnable {
    public final int b;
    public final h c;

    public h0(h fragment, int kind) {
        b = kind;
        c = fragment;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                {
                    h fragment = this.c;
                    // A null view is skipped silently, so running this before the view exists does
                    // nothing.
                    View view = fragment.v0;
                    if (view != null) {
                        view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    }
                    return;
                }
            case 1:
                {
                    h fragment = this.c;
                    View view = fragment.q0;
                    if (view != null) {
                        view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    }
                    return;
                }
            default:
                {
                    h fragment = this.c;
                    RecyclerView recyclerView = fragment.i0;
                    androidx.recyclerview.widget.e layoutManager;
                    View view;
                    // Any missing link, whether no RecyclerView, no layout manager or no view
                    // returned by s(F0), leaves focus where it is.
                    if (recyclerView != null && (layoutManager = recyclerView.getLayoutManager()) != null) {
                        view = layoutManager.s(fragment.F0);
                    } else {
                        view = null;
                    }
                    if (view != null) {
                        view.requestFocus();
                        // requestFocus moves input focus, and the TYPE_VIEW_FOCUSED event lets
                        // accessibility services know about the change so they can announce the
                        // item.
                        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                    return;
                }
        }
    }
}
