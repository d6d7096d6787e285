/*
 * Data event carrying a widget id that logs its class name when created.
 */
package mnn.Android.api.event

import mnn.Android.extensions.logD

data class WidgetUpdateEvent(val widgetId: Int) {
    init {
        logD("EventBus :: ${this::class.java.simpleName}")
    }
}
