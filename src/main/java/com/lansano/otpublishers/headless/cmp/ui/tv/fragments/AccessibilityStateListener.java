/*
 * Relays system accessibility on/off changes to one of three fragment types, chosen by kind. It
 * posts a BooleanDispatchRunnable with the matching kind onto one of that fragment's views.
 * Posting defers the work to the view's UI thread, where the runnable re-checks that the fragment
 * and its activity are still usable.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    /**
     * Must match the owner's real type: 0 expects FilterSelectionListener, 1 VendorListFragment,
     * and anything else ListFragment. A mismatch throws ClassCastException on the first state
     * change.
     */
    public final int kind;
    public final androidx.fragment.app.Fragment owner;

    public AccessibilityStateListener(int i, androidx.fragment.app.Fragment fragment) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean z) {
        int i = this.kind;
        androidx.fragment.app.Fragment fragment = this.owner;
        switch (i) {
            case 0:
                FilterSelectionListener filterSelectionListener = (FilterSelectionListener) fragment;
                View view = filterSelectionListener.bottomSheetController;
                // With no view to post to, the change is dropped, not queued.
                if (view != null) {
                    view.post(new BooleanDispatchRunnable(filterSelectionListener, z, 0));
                    return;
                }
                return;
            case 1:
                VendorListFragment vendorListFragment = (VendorListFragment) fragment;
                View view2 = vendorListFragment.anchorView;
                if (view2 != null) {
                    view2.post(new BooleanDispatchRunnable(vendorListFragment, z, 1));
                    return;
                }
                return;
            default:
                ListFragment listFragment = (ListFragment) fragment;
                View view3 = listFragment.bannerView;
                if (view3 != null) {
                    view3.post(new BooleanDispatchRunnable(listFragment, z, 2));
                    return;
                }
                return;
        }
    }
}
