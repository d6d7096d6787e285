/*
 * Re-checks every tracked ad viewable each time focus changes on the view this listener is
 * attached to, but only while the NtvTracker's container passes isViewVisible. It keeps no state
 * besides the tracker reference and hands each viewable to trackViewable.
 */
package net.sydalor.sdk.analytics;

import android.view.View;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FocusTracker implements View.OnFocusChangeListener {
    public final NtvTracker tracker;

    public FocusTracker(NtvTracker ntvtracker) {
        this.tracker = ntvtracker;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        NtvTracker ntvtracker = this.tracker;
        // Throws NullPointerException if the listener was built with a null tracker, before any
        // viewable is touched.
        Intrinsics.checkNotNullParameter(ntvtracker, "this$0");
        if (NtvTracker.isViewVisible(ntvtracker.container)) {
            // Iterates a copy of the list, so trackViewable may modify it.
            for (NtvTracker.TrackingAdViewable trackingAdViewable : new ArrayList<NtvTracker.TrackingAdViewable>((ArrayList<NtvTracker.TrackingAdViewable>) ntvtracker.viewables)) {
                ntvtracker.trackViewable(trackingAdViewable);
            }
        }
    }
}
