/*
 * Receives the platform Geocoder's asynchronous result. Resolved addresses go to
 * LocationHelper.onAddressesResolved, together with the refresh flag and dispatcher captured at
 * construction. A geocoding error is only logged under the "LocationManager" tag.
 */
package net.sydalor.android.callbacks;

import android.location.Geocoder.GeocodeListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.i60.TaskDispatcher;

public final class GeocodeResultHandler implements GeocodeListener {

    public final LocationHelper locationManager;
    public final boolean forceRefresh;
    public final TaskDispatcher callback;

    public GeocodeResultHandler(LocationHelper locationManager, boolean forceRefresh, TaskDispatcher callback) {
        this.locationManager = locationManager;
        this.forceRefresh = forceRefresh;
        this.callback = callback;
    }

    @Override
    public final void onGeocode(List addresses) {
        Intrinsics.checkNotNullParameter(addresses, "addresses");
        LocationHelper.onAddressesResolved(this.locationManager, addresses, this.forceRefresh, this.callback);
    }

    /**
     * The dispatcher is not called on this path, so nothing it drives receives a result after an
     * error.
     */
    @Override
    public final void onError(String str) {
        LogTree.logger.tag("LocationManager");
        LogTree.error();
    }
}
