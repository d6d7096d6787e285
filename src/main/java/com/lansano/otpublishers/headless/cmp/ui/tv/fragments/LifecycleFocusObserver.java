/*
 * Restores accessibility focus for ListFragment when its lifecycle reaches resume. Kind 0 drops
 * any pending focus target and refreshes the consent details fragment. Every other kind first
 * tries the one-shot pendingFocusView. Failing that, it picks a default target inside the consent
 * details fragment, marks it important for accessibility and posts ViewActionRunnable on it after
 * one second.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import java.util.WeakHashMap;

import org.json.JSONObject;

public final class LifecycleFocusObserver implements net.sydalor.android.v9.LifecycleEventObserver {
    public final int kind;
    public final ListFragment fragment;

    public LifecycleFocusObserver(ListFragment listFragment, int i) {
        this.kind = i;
        this.fragment = listFragment;
    }

    @Override
    public final void onStateChanged(net.sydalor.android.v9.LifecycleOwner source, Lifecycle.Event event) {
        int i = this.kind;
        ListFragment listFragment = this.fragment;
        View view = null;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listFragment, "this$0");
                // compareTo returns 0 only when the event is exactly ON_RESUME; every other event
                // is ignored.
                if (event.compareTo(Lifecycle.Event.ON_RESUME) == 0) {
                    listFragment.pendingFocusView = null;
                    ConsentDetailsFragment consentDetailsFragment = listFragment.consentDetailsFragment;
                    // Kind 0 requires consentDetailsFragment on resume; a null value throws
                    // NullPointerException here.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(consentDetailsFragment);
                    consentDetailsFragment.refresh();
                    return;
                }
                return;
            default:
                if (event.compareTo(Lifecycle.Event.ON_RESUME) == 0) {
                    View view2 = listFragment.pendingFocusView;
                    if (view2 != null) {
                        view2.requestFocus();
                        View view3 = listFragment.pendingFocusView;
                        if (view3 != null) {
                            view3.sendAccessibilityEvent(8);
                        }
                        // pendingFocusView is cleared on both paths, so a saved target is used at
                        // most once.
                        listFragment.pendingFocusView = null;
                        return;
                    }
                    listFragment.pendingFocusView = null;
                    ConsentDetailsFragment consentDetailsFragment2 = listFragment.consentDetailsFragment;
                    if (consentDetailsFragment2 == null) {
                        return;
                    }
                    JSONObject jSONObject = consentDetailsFragment2.jsonData;
                    // jsonData must be set once the details fragment exists; otherwise this
                    // throws.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(jSONObject);
                    // Pick the first visible target: partners link, then the buttons in order.
                    if (jSONObject.optBoolean("IS_PARTNERS_LINK")) {
                        // The partners link is taken without a visibility or null check, so view
                        // can still be null here, and then nothing is posted.
                        view = consentDetailsFragment2.partnersLinkView;
                    } else {
                        View view4 = consentDetailsFragment2.firstButtonView;
                        // Each button field must be non-null when reached; a null one throws even
                        // if a later button is visible.
                        kotlin.jvm.internal.Intrinsics.checkNotNull(view4);
                        // Example: with IS_PARTNERS_LINK false, the first button not VISIBLE (0)
                        // and the second VISIBLE, the second button is chosen. With none visible,
                        // view stays null.
                        if (view4.getVisibility() == 0) {
                            view = consentDetailsFragment2.firstButtonView;
                        } else {
                            View view5 = consentDetailsFragment2.secondButtonView;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(view5);
                            if (view5.getVisibility() == 0) {
                                view = consentDetailsFragment2.secondButtonView;
                            } else {
                                View view6 = consentDetailsFragment2.thirdButtonView;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(view6);
                                if (view6.getVisibility() == 0) {
                                    view = consentDetailsFragment2.thirdButtonView;
                                }
                            }
                        }
                    }
                    if (view != null) {
                        WeakHashMap weakHashMap = net.sydalor.android.i7.u0.a;
                        // 1 is IMPORTANT_FOR_ACCESSIBILITY_YES; ViewActionRunnable kind 7 then
                        // runs on the chosen view after 1000 ms.
                        view.setImportantForAccessibility(1);
                        view.postDelayed(new com.lansano.otpublishers.headless.UI.TVUI.fragments.ViewActionRunnable(view, 7), 1000);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
