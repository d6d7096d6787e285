/*
 * Holds the shared tracker list, built lazily on first access with a single tracker.
 */
package net.sydalor.sdk.analytics

object TrackableEventNotifier {

    private val trackables by lazy {
        val listOfTrackers = mutableListOf<Trackable>()
        listOfTrackers.add(TrackableNativoEvents())
        listOfTrackers
    }

    fun getTrackables() : List<Trackable> {
        return trackables
    }
}
