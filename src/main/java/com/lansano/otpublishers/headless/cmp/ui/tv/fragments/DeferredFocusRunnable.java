/*
 * Runs deferred focus work against FilterSelectionListener's views. SdkListFocusListener posts
 * kind 0 with a 500 ms delay after calling j0 on sdkList.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DeferredFocusRunnable implements Runnable {
    /**
     * 0 focuses the list item at focusedPosition; any other value marks sdkListBack important for
     * accessibility.
     */
    public final int kind;
    public final FilterSelectionListener owner;

    public DeferredFocusRunnable(FilterSelectionListener filterSelectionListener, int i) {
        this.kind = i;
        this.owner = filterSelectionListener;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FilterSelectionListener filterSelectionListener = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterSelectionListener, "this$0");
                RecyclerView recyclerView = filterSelectionListener.sdkList;
                if (recyclerView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sdkList");
                    throw null;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // If the layout manager is missing or s finds no view for focusedPosition, nothing
                // is focused and no error is raised.
                View s = layoutManager != null ? layoutManager.s(filterSelectionListener.focusedPosition) : null;
                if (s != null) {
                    s.requestFocus();
                    // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED, so services announce the newly
                    // focused item.
                    s.sendAccessibilityEvent(8);
                    return;
                }
                return;
            default:
                FilterSelectionListener filterSelectionListener2 = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterSelectionListener2, "this$0");
                View view = filterSelectionListener2.sdkListBack;
                if (view != null) {
                    // 1 is IMPORTANT_FOR_ACCESSIBILITY_YES; an unset sdkListBack throws instead.
                    view.setImportantForAccessibility(1);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sdkListBack");
                    throw null;
                }
        }
    }
}
