package net.sydalor.android.callbacks;

import com.torvalix.app.core.storage.db.paper.location.UserLocation;

/**
 * Callback interface for location updates.
 */
public interface LocationCallback2 {
    /**
     * Called with the user's location.
     * @param location the user's location
     * @param isFromCache whether the location came from the cache
     */
    void onUserLocationUpdated(UserLocation location, boolean isFromCache);

    /**
     * Called when location cannot be obtained.
     */
    void onLocationUnavailable();
}
