package net.sydalor.android.locationresults;

import com.torvalix.app.core.storage.db.paper.location.UserLocation;

/**
 * Told by LocationHelper, on the main thread, of the location it found and stored; null when the
 * lookup ended without one.
 */
public interface LocationResultCallback {
    void onResult(UserLocation location);
}
