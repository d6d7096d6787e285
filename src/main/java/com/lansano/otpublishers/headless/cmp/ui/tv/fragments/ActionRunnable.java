/*
 * Runs one of four actions on a TvFocusFragment, chosen by mode: 0 clears secondActionBlocked, 1
 * clears firstActionBlocked, 2 sends accessibility focus to firstFocusView, and any other value
 * does the same for secondFocusView.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {

    public final int mode;
    public final TvFocusFragment fragment;

    public ActionRunnable(TvFocusFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int i = this.mode;
        TvFocusFragment focusFragment = this.fragment;
        switch (i) {
            case 0:
                // Throws if the fragment is null, and every branch repeats this check.
                Intrinsics.checkNotNullParameter(focusFragment, "this$0");
                focusFragment.secondActionBlocked = false;
                return;
            case 1:
                Intrinsics.checkNotNullParameter(focusFragment, "this$0");
                focusFragment.firstActionBlocked = false;
                return;
            case 2:
                Intrinsics.checkNotNullParameter(focusFragment, "this$0");
                View view = focusFragment.firstFocusView;
                // checkNotNull throws a NullPointerException while the focus view is still null,
                // so modes 2 and above need that view set before run.
                Intrinsics.checkNotNull(view);
                // 64: AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS
                view.performAccessibilityAction(64, null);
                return;
            default:
                Intrinsics.checkNotNullParameter(focusFragment, "this$0");
                View view2 = focusFragment.secondFocusView;
                Intrinsics.checkNotNull(view2);
                view2.performAccessibilityAction(64, null);
                return;
        }
    }
}
