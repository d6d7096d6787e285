package net.sydalor.sdk.analytics;

import android.view.ViewTreeObserver;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * On every global layout pass, re-evaluates all tracked viewables, but only while the tracker's
 * container counts as visible.
 */
public final class GlobalLayoutTracker implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NtvTracker tracker;

    public GlobalLayoutTracker(NtvTracker ntvtracker) {
        this.tracker = ntvtracker;
    }

    @Override
    public final void onGlobalLayout() {
        NtvTracker ntvtracker = this.tracker;
        Intrinsics.checkNotNullParameter(ntvtracker, "this$0");
        if (NtvTracker.isViewVisible(ntvtracker.container)) {
            // Iterates the live list, so the list must not change during trackViewable.
            for (NtvTracker.TrackingAdViewable trackingAdViewable : (ArrayList<NtvTracker.TrackingAdViewable>) ntvtracker.viewables) {
                ntvtracker.trackViewable(trackingAdViewable);
            }
        }
    }
}
