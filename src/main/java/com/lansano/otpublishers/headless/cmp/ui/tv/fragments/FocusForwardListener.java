/*
 * Forwards TV focus between sections of ListFragment, and kind says which section the listening
 * view belongs to. Each branch acts only when focus is gained. It reads and updates the fragment's
 * lastFocusTarget, focusedPosition and bottomSheetController, so the next forward knows where
 * focus last was.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.cmp.ui.tv.TvButtonLayout;

import java.util.List;

public final class FocusForwardListener implements View.OnFocusChangeListener {
    public final int kind;
    public final ListFragment fragment;

    public FocusForwardListener(ListFragment listFragment, int i) {
        this.kind = i;
        this.fragment = listFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = this.kind;
        ListFragment listFragment = this.fragment;
        switch (i) {
            case 0:
                if (z) {
                    OTLogger.d("TVPreferenceCenter", 3, "Forwarding focus to last RV item, called from details and subgroup list items.");
                    // Recording OTHER first means a later kind 1 forward focuses an item instead
                    // of calling d on the adapter.
                    listFragment.lastFocusTarget = ListFragment.FocusTarget.OTHER;
                    RecyclerView recyclerView = listFragment.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.j0(listFragment.focusedPosition);
                    }
                    RecyclerView recyclerView2 = listFragment.recyclerView;
                    if (recyclerView2 != null) {
                        // FocusRunnable kind 2 runs 500 ms later, after j0 has been called with
                        // focusedPosition.
                        recyclerView2.postDelayed(new FocusRunnable(listFragment, 2), 500);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (z) {
                    OTLogger.d("TVPreferenceCenter", 3, "Forwarding focus to last focused item, called from Button section.");
                    // Example: returning from the buttons with bottomSheetController false and
                    // lastFocusTarget BUTTONS calls d on the adapter. If either condition differs,
                    // the item at focusedPosition is focused instead.
                    if (listFragment.bottomSheetController || listFragment.lastFocusTarget != ListFragment.FocusTarget.BUTTONS) {
                        listFragment.focusRecyclerItem(listFragment.focusedPosition);
                        return;
                    }
                    net.sydalor.android.ld.p0 adapter = listFragment.recyclerAdapter;
                    if (adapter != null) {
                        adapter.d();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                if (z) {
                    OTLogger.d("TVPreferenceCenter", 3, "Forwarding focus to last focused item, called from RV item section.");
                    // Unlike kind 1, this ignores lastFocusTarget and always focuses the item.
                    listFragment.focusRecyclerItem(listFragment.focusedPosition);
                    return;
                }
                return;
            default:
                if (z) {
                    if (listFragment.hasButtonLayout) {
                        // Clearing bottomSheetController and recording BUTTONS makes a later kind
                        // 1 forward call d on the adapter rather than focus an item.
                        listFragment.bottomSheetController = false;
                        listFragment.showButtonsSection();
                        List buttons = TvButtonLayout.buttons;
                        TvButtonLayout.requestFirstButtonFocus(listFragment.buttonList);
                        listFragment.lastFocusTarget = ListFragment.FocusTarget.BUTTONS;
                        return;
                    }
                    View view2 = null;
                    RecyclerView.LayoutManager layoutManager;
                    RecyclerView recyclerView3 = listFragment.recyclerView;
                    // Without a button layout, this focuses the laid-out item at focusedPosition
                    // directly and sends TYPE_VIEW_FOCUSED (8). Nothing happens if no such view
                    // exists.
                    if (!(recyclerView3 == null || (layoutManager = recyclerView3.getLayoutManager()) == null)) {
                        view2 = layoutManager.s(listFragment.focusedPosition);
                    }
                    if (view2 != null) {
                        view2.requestFocus();
                        view2.sendAccessibilityEvent(8);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
