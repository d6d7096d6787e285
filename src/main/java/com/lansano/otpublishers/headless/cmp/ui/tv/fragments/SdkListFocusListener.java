/*
 * Forwards TV focus between the sections of the FilterSelectionListener screen, and kind says
 * which section the listening view belongs to. Each branch acts only on focus gain. The branches
 * share lastFocusTarget, isFocusRestoring, focusedPosition and the one-shot pendingFocusView with
 * the fragment. The order in which sections gain focus therefore decides where focus lands next.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.cmp.ui.tv.TvButtonLayout;

public final class SdkListFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final FilterSelectionListener fragment;

    public SdkListFocusListener(FilterSelectionListener filterSelectionListener, int i) {
        this.kind = i;
        this.fragment = filterSelectionListener;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = this.kind;
        FilterSelectionListener filterSelectionListener = this.fragment;
        switch (i) {
            case 0:
                if (z) {
                    OTLogger.d("TV_PC_CONTENT", 3, "Forwarding focus to last RV item, called from details and subgroup list items.");
                    // OTHER means a later kind 1 forward restores focus rather than calling d on
                    // the adapter.
                    filterSelectionListener.lastFocusTarget = FilterSelectionListener.FocusTarget.OTHER;
                    RecyclerView recyclerView = filterSelectionListener.sdkList;
                    if (recyclerView != null) {
                        recyclerView.j0(filterSelectionListener.focusedPosition);
                        RecyclerView recyclerView2 = filterSelectionListener.sdkList;
                        if (recyclerView2 != null) {
                            // DeferredFocusRunnable kind 0 focuses the item at focusedPosition 500
                            // ms after j0 is called with it; an unset sdkList throws instead.
                            recyclerView2.postDelayed(new DeferredFocusRunnable(filterSelectionListener, 0), 500);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sdkList");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sdkList");
                        throw null;
                    }
                }
                return;
            case 1:
                if (z) {
                    OTLogger.d("TV_PC_CONTENT", 3, "Forwarding focus to last focused item, called from Button section.");
                    // Example: after the default branch sets isFocusRestoring false and records
                    // BUTTONS, a kind 1 gain calls d on the adapter. Once kind 2 or this branch
                    // has set isFocusRestoring true, kind 1 restores focus even while BUTTONS is
                    // recorded.
                    if (filterSelectionListener.isFocusRestoring || filterSelectionListener.lastFocusTarget != FilterSelectionListener.FocusTarget.BUTTONS) {
                        // Set before restoring, so the flag stays true whichever path below is
                        // taken.
                        filterSelectionListener.isFocusRestoring = true;
                        View view2 = filterSelectionListener.pendingFocusView;
                        if (view2 != null) {
                            // The saved view gets focus and a TYPE_VIEW_FOCUSED (8) event;
                            // clearing it afterwards means it is used at most once.
                            view2.requestFocus();
                            View view3 = filterSelectionListener.pendingFocusView;
                            if (view3 != null) {
                                view3.sendAccessibilityEvent(8);
                            }
                            filterSelectionListener.pendingFocusView = null;
                            return;
                        }
                        // With nothing saved, focus falls back to the consent fragment's default
                        // target, or goes nowhere if consentFragment is null.
                        filterSelectionListener.pendingFocusView = null;
                        ConsentFragment consentFragment = filterSelectionListener.consentFragment;
                        if (consentFragment != null) {
                            consentFragment.requestDefaultFocus();
                            return;
                        }
                        return;
                    }
                    net.sydalor.android.ld.p0 adapter = filterSelectionListener.recyclerAdapter;
                    if (adapter != null) {
                        adapter.d();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                if (z) {
                    OTLogger.d("TV_PC_CONTENT", 3, "Forwarding focus to last focused item, called from RV item section.");
                    // Same restore as kind 1, but unconditional: lastFocusTarget is not consulted.
                    filterSelectionListener.isFocusRestoring = true;
                    View view4 = filterSelectionListener.pendingFocusView;
                    if (view4 != null) {
                        view4.requestFocus();
                        View view5 = filterSelectionListener.pendingFocusView;
                        if (view5 != null) {
                            view5.sendAccessibilityEvent(8);
                        }
                        filterSelectionListener.pendingFocusView = null;
                        return;
                    }
                    filterSelectionListener.pendingFocusView = null;
                    ConsentFragment consentFragment2 = filterSelectionListener.consentFragment;
                    if (consentFragment2 != null) {
                        consentFragment2.requestDefaultFocus();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                if (z) {
                    OTLogger.d("TV_PC_CONTENT", 3, "Forwarding focus to last focused item in filter section.");
                    filterSelectionListener.focusFilterSection();
                }
                return;
            default:
                if (z) {
                    // Entering the buttons resets isFocusRestoring and records BUTTONS, which
                    // together route a later kind 1 gain to the adapter.
                    filterSelectionListener.isFocusRestoring = false;
                    // Focus goes to the first entry of the static TvButtonLayout.buttons list, not
                    // to a per-fragment list as in ListFragment.
                    TvButtonLayout.requestFirstButtonFocus(TvButtonLayout.buttons);
                    filterSelectionListener.lastFocusTarget = FilterSelectionListener.FocusTarget.BUTTONS;
                    return;
                }
                return;
        }
    }
}
