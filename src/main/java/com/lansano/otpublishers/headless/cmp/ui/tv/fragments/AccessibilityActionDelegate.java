/*
 * Handles TV accessibility click actions for the vendor-list filter screen, and kind picks the
 * behaviour. Kind 0 applies the current selection, kind 1 clears it, and every other kind only
 * calls e0 on the owner. Only kind 2 also advertises a click action to accessibility services. All
 * branches read and write state held on the owning TvVendorListFilterFragment, so that fragment's
 * fields must be set before a click arrives.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.fragment.app.FragmentActivity;

import com.lansano.otpublishers.headless.UI.UIProperty.PCUIProperty;
import com.lansano.otpublishers.headless.UI.adapter.FilterListAdapter;

import java.util.ArrayList;

public final class AccessibilityActionDelegate extends View.AccessibilityDelegate {
    /**
     * Behaviour selector: 0 applies filters, 1 clears them, and any other value, including 2, only
     * calls e0 on click.
     */
    public final int kind;
    public final TvVendorListFilterFragment owner;

    public AccessibilityActionDelegate(TvVendorListFilterFragment tvVendorListFilterFragment, int i) {
        this.kind = i;
        this.owner = tvVendorListFilterFragment;
    }

    @Override
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        // Starts true so a handled click reports success; any other action goes to the platform
        // default, and its result is returned instead.
        int i2 = this.kind;
        boolean z2 = true;
        TvVendorListFilterFragment tvVendorListFilterFragment = this.owner;
        switch (i2) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "host");
                // 16 is AccessibilityNodeInfo.ACTION_CLICK, so only clicks are intercepted.
                if (i == 16) {
                    PCUIProperty pCUIProperty = TvVendorListFilterFragment.uiProperty;
                    // Applying sets filtersChanged back to false, while the clear branch below
                    // sets it to true.
                    tvVendorListFilterFragment.filtersChanged = false;
                    ArrayList<String> arrayList = tvVendorListFilterFragment.selectedItems;
                    // The selection reaches the listener only when both the list and the listener
                    // are non-null; e0 still runs either way.
                    if (arrayList != null) {
                        FilterSelectionListener listener = tvVendorListFilterFragment.listener;
                        if (listener != null) {
                            listener.onFiltersApplied(arrayList);
                        }
                    }
                    tvVendorListFilterFragment.e0();
                } else {
                    z2 = super.performAccessibilityAction(view, i, bundle);
                }
                return z2;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "host");
                if (i == 16) {
                    PCUIProperty pCUIProperty2 = TvVendorListFilterFragment.uiProperty;
                    FilterListAdapter filterListAdapter = tvVendorListFilterFragment.adapter;
                    if (filterListAdapter != null) {
                        // Clearing empties the adapter's items before d is called on that adapter.
                        // selectedItems is then replaced by a new empty list rather than cleared
                        // in place, so a holder of the old list keeps its contents.
                        filterListAdapter.items = new ArrayList();
                    }
                    net.sydalor.android.ld.p0 recyclerAdapter = tvVendorListFilterFragment.adapter;
                    if (recyclerAdapter != null) {
                        recyclerAdapter.d();
                    }
                    tvVendorListFilterFragment.selectedItems = new ArrayList<>();
                    tvVendorListFilterFragment.filtersChanged = true;
                    FragmentActivity activity = tvVendorListFilterFragment.activity;
                    if (activity != null) {
                        PCUIProperty pCUIProperty3 = TvVendorListFilterFragment.uiProperty;
                        String str = null;
                        if (pCUIProperty3 != null) {
                            str = pCUIProperty3.title;
                        }
                        // A missing uiProperty or title falls back to an empty string before it is
                        // passed, with the activity, to l.
                        if (str == null) {
                            str = "";
                        }
                        net.sydalor.android.ct0.d.l(activity, str);
                    }
                } else {
                    z2 = super.performAccessibilityAction(view, i, bundle);
                }
                return z2;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "host");
                if (i == 16) {
                    tvVendorListFilterFragment.e0();
                } else {
                    z2 = super.performAccessibilityAction(view, i, bundle);
                }
                return z2;
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        switch (this.kind) {
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "host");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accessibilityNodeInfo, "info");
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // Kind 2 adds ACTION_CLICK (16), so accessibility services offer a click on the
                // host, which performAccessibilityAction then routes to e0.
                accessibilityNodeInfo.addAction(16);
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                return;
        }
    }
}
