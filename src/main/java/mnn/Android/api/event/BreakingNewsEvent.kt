/*
 * Marker event with no data that logs its class name when created.
 */
package mnn.Android.api.event

import mnn.Android.extensions.logD

class BreakingNewsEvent {
    init {
        logD("EventBus :: ${this::class.java.simpleName}")
    }
}
