/*
 * Re-checks every tracked ad viewable whenever focus moves anywhere in the view tree this listener
 * is registered on. Work happens only while the NtvTracker's container passes isViewVisible, and
 * each viewable goes to trackViewable in list order.
 */
package net.sydalor.sdk.analytics;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GlobalFocusTracker implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final NtvTracker tracker;

    public GlobalFocusTracker(NtvTracker ntvtracker) {
        this.tracker = ntvtracker;
    }

    @Override
    public final void onGlobalFocusChanged(View view, View view2) {
        NtvTracker ntvtracker = this.tracker;
        // Fails with NullPointerException when the tracker reference is null.
        Intrinsics.checkNotNullParameter(ntvtracker, "this$0");
        if (NtvTracker.isViewVisible(ntvtracker.container)) {
            // Iterates a snapshot of the tracker's list, so trackViewable may add or remove viewables.
            for (NtvTracker.TrackingAdViewable trackingAdViewable : new ArrayList<>((ArrayList<NtvTracker.TrackingAdViewable>) ntvtracker.viewables)) {
                ntvtracker.trackViewable(trackingAdViewable);
            }
        }
    }
}
