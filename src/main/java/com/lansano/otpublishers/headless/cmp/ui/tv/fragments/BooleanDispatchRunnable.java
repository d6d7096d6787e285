/*
 * Carries one boolean to one target object and applies it when run. Kinds 0 to 2 serve the TV
 * fragments fed by AccessibilityStateListener. They first require v() to return true and the
 * activity from g() to be neither finishing nor destroyed. The remaining kinds pass the value
 * straight to other targets. The target's type is fixed by kind, so a mismatched pair throws
 * ClassCastException on run.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.app.Activity;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.preload.PreCacheHelper;

public final class BooleanDispatchRunnable implements Runnable {
    // Selects which target type and action this runnable handles.
    public final int kind;
    /**
     * Cast to the type that kind expects only inside run; only kind 6 checks it for null.
     */
    public final Object target;
    public final boolean value;

    public BooleanDispatchRunnable(Object obj, boolean z, int i) {
        this.kind = i;
        this.target = obj;
        this.value = z;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Activity activity;
                Activity activity2;
                boolean z = this.value;
                FilterSelectionListener filterSelectionListener = (FilterSelectionListener) this.target;
                // g() is read twice and each result is null-checked separately; if any check
                // fails, the value is discarded without effect.
                if (filterSelectionListener.v() && (activity = filterSelectionListener.g()) != null && !activity.isFinishing() && (activity2 = filterSelectionListener.g()) != null && !activity2.isDestroyed()) {
                    filterSelectionListener.applyAccessibilityState(z);
                    return;
                }
                return;
            case 1:
                Activity activity3;
                Activity activity4;
                boolean z2 = this.value;
                VendorListFragment vendorListFragment = (VendorListFragment) this.target;
                if (vendorListFragment.v() && (activity3 = vendorListFragment.g()) != null && !activity3.isFinishing() && (activity4 = vendorListFragment.g()) != null && !activity4.isDestroyed()) {
                    vendorListFragment.applyAccessibilityState(z2);
                    return;
                }
                return;
            case 2:
                Activity activity5;
                Activity activity6;
                boolean z3 = this.value;
                ListFragment listFragment = (ListFragment) this.target;
                if (listFragment.v() && (activity5 = listFragment.g()) != null && !activity5.isFinishing() && (activity6 = listFragment.g()) != null && !activity6.isDestroyed()) {
                    // True runs hideDetails, marks the details fragment's consent state true, then
                    // calls showDetails and restoreFocus, in that order. False only marks the
                    // details fragment false.
                    if (z3) {
                        listFragment.hideDetails();
                        ConsentDetailsFragment consentDetailsFragment = listFragment.consentDetailsFragment;
                        if (consentDetailsFragment != null) {
                            consentDetailsFragment.updateConsentState(true);
                        }
                        listFragment.showDetails();
                        listFragment.restoreFocus();
                        return;
                    }
                    ConsentDetailsFragment consentDetailsFragment2 = listFragment.consentDetailsFragment;
                    if (consentDetailsFragment2 != null) {
                        consentDetailsFragment2.updateConsentState(false);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                ((net.sydalor.android.ec0.g) this.target).c.o(this.value);
                return;
            case 4:
                net.sydalor.android.d.h.a.h((net.sydalor.android.d.h.a) this.target, this.value);
                return;
            case 5:
                PreCacheHelper.c((PreCacheHelper) this.target, this.value);
                return;
            case 6:
                net.sydalor.android.ob0.c receiver = (net.sydalor.android.ob0.c) this.target;
                if (receiver != null) {
                    receiver.V(this.value);
                    return;
                }
                return;
            case 7:
                net.sydalor.android.nw.o holder = (net.sydalor.android.nw.o) this.target;
                // Both branches call k on the same holder field, with true or false matching
                // value.
                if (this.value) {
                    ((net.sydalor.android.lv.h) holder.e).k(true);
                    return;
                } else {
                    ((net.sydalor.android.lv.h) holder.e).k(false);
                    return;
                }
            case 8:
                AudioRendererEventListener.EventDispatcher.a((AudioRendererEventListener.EventDispatcher) this.target, this.value);
                return;
            // Any kind outside 0 to 8 lands here and must carry a DownloadHelper.
            default:
                DownloadHelper.d((DownloadHelper) this.target, this.value);
                return;
        }
    }
}
