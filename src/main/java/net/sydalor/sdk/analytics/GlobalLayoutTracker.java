/*
 * Re-checks every tracked ad viewable after each global layout pass of the view tree this listener
 * is registered on. Nothing runs unless the NtvTracker's container passes isViewVisible; each
 * viewable is passed to trackViewable.
 */
package net.sydalor.sdk.analytics;

import android.view.ViewTreeObserver;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GlobalLayoutTracker implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NtvTracker tracker;

    public GlobalLayoutTracker(NtvTracker ntvtracker) {
        this.tracker = ntvtracker;
    }

    @Override
    public final void onGlobalLayout() {
        NtvTracker ntvtracker = this.tracker;
        // Throws NullPointerException if this listener holds a null tracker.
        Intrinsics.checkNotNullParameter(ntvtracker, "this$0");
        if (NtvTracker.isViewVisible(ntvtracker.container)) {
            // Iterates a copy of the list, so trackViewable may change the live list.
            for (NtvTracker.TrackingAdViewable trackingAdViewable : new ArrayList<NtvTracker.TrackingAdViewable>((ArrayList<NtvTracker.TrackingAdViewable>) ntvtracker.viewables)) {
                ntvtracker.trackViewable(trackingAdViewable);
            }
        }
    }
}
