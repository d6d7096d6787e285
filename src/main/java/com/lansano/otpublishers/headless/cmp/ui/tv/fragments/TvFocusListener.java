package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Helper.DelayedTask;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.cmp.ui.tv.TvButtonLayout;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView.Adapter;

/**
 * Focus listener that forwards focus when a view gains it; losing focus is ignored in every mode.
 */
public final class TvFocusListener implements View.OnFocusChangeListener {

    public final int mode;
    public final VendorListFragment vendorListFragment;

    public TvFocusListener(VendorListFragment vendorListFragment, int i) {
        this.mode = i;
        this.vendorListFragment = vendorListFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = this.mode;
        VendorListFragment vendorListFragment = this.vendorListFragment;
        switch (i) {
            case 0:
                if (!z) {
                    return;
                }
                OTLogger.d("TVVendorList", 3, "Forwarding focus to last RV item, called from details and subgroup list items.");
                VendorListFragment.FocusSource focusSource = VendorListFragment.FocusSource.OTHER;
                // OTHER is set before scrolling so mode 1 does not treat the next arrival as
                // coming from the buttons.
                vendorListFragment.focusSource = focusSource;
                RecyclerView recyclerView = vendorListFragment.vendorList;
                if (recyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vendorList");
                    throw null;
                }
                recyclerView.j0(vendorListFragment.lastFocusedPosition);

                // The half second delay gives the list time to scroll to lastFocusedPosition
                // before the delayed task runs.
                recyclerView.postDelayed(new DelayedTask(3, recyclerView, vendorListFragment), 500L);
                return;
            case 1:
                if (!z) {
                    return;
                }
                OTLogger.d("TVVendorList", 3, "Forwarding focus to last focused item, called from Button section.");
                // Restores the last item unless focus came straight from the buttons with
                // restoring off; then the active filter's adapter focuses its last item.
                if (vendorListFragment.restoreLastFocus || vendorListFragment.focusSource != VendorListFragment.FocusSource.BUTTONS) {
                    vendorListFragment.restoreLastFocus = true;
                    vendorListFragment.focusLastFocusedItem();
                } else if ("iab".equalsIgnoreCase(vendorListFragment.filterType)) {
                    Adapter recyclerAdapterBase = vendorListFragment.iabAdapter;
                    if (recyclerAdapterBase != null) {
                        recyclerAdapterBase.focusLastItem();
                    }
                } else if ("google".equalsIgnoreCase(vendorListFragment.filterType)) {
                    Adapter recyclerAdapterBase2 = vendorListFragment.googleAdapter;
                    if (recyclerAdapterBase2 != null) {
                        recyclerAdapterBase2.focusLastItem();
                    }
                }
                // Reset in every branch so the next arrival is not mistaken for one from the
                // buttons.
                vendorListFragment.focusSource = VendorListFragment.FocusSource.OTHER;
                return;
            case 2:
                if (!z) {
                    return;
                }
                OTLogger.d("TVVendorList", 3, "Forwarding focus to bottom buttons from RV items.");
                // Turning restore off and recording BUTTONS lets mode 1 route focus back to the
                // adapter's last item.
                vendorListFragment.restoreLastFocus = false;
                TvButtonLayout.focusButtons(TvButtonLayout.instance);
                vendorListFragment.focusSource = VendorListFragment.FocusSource.BUTTONS;
                return;
            case 3:
                if (!z) {
                    return;
                }
                OTLogger.d("TVVendorList", 3, "Forwarding focus to last focused item, called from RV item section.");
                vendorListFragment.restoreLastFocus = true;
                vendorListFragment.focusLastFocusedItem();
                return;
            default:
                if (!z) {
                    return;
                }
                OTLogger.d("TVVendorList", 3, "Forwarding focus to last focused item in filter section.");
                vendorListFragment.focusFilterItem();
                return;
        }
    }
}
