/*
 * Gives a tracker's TrackerType and shared config state; AdTracker and MediaTracker implement it.
 */
package net.sydalor.android.coroutine2;

import com.welredor.android.event.TrackerType;

import net.sydalor.android.tracking.SharedConfigState;

public interface TrackerInfo {
    SharedConfigState getAdapter();

    TrackerType getTrackerType();
}
