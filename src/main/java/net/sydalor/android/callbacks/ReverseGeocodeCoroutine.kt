/*
 * Turns a Location into an address and hands the outcome to main-thread helpers. At most one
 * address is requested, and the result goes to setFieldsFromPair. If geocoding throws, it falls
 * back to getSync instead. retry runs the whole process on the IO dispatcher.
 */
package net.sydalor.android.callbacks

import android.location.Geocoder
import android.location.Location
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sydalor.android.i60.TaskDispatcher
import timber.log.Timber

/**
 * Coroutine for reverse geocoding lat/long.
 */
internal class ReverseGeocodeCoroutine(
    private val geocoder: Geocoder,
    private val location: Location,
    private val state: LocationHelper,
    private val forceRefresh: Boolean,
    private val taskDispatcher: TaskDispatcher
) {

    suspend fun reverseGeocode() {
        try {
            // getFromLocation blocks, so callers should run this off the main thread, as retry
            // does.
            val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
            withContext(Dispatchers.Main) {
                setFieldsFromPair(
                    state, addresses, forceRefresh, taskDispatcher
                )
            }
        } catch (e: Exception) {
            Timber.tag("LocationManager").e(e)
            // Any exception leads to the getSync fallback.
            withContext(Dispatchers.Main) { getSync(taskDispatcher) }
        }
    }

    suspend fun retry() {
        // Moves the blocking geocoder call onto the IO dispatcher.
        withContext(Dispatchers.IO) {
            reverseGeocode()
        }
    }

}
