/*
 * Streams logged events to an ErrorLogListener on behalf of one widget.
 */
package net.sydalor.android.welredor

import net.sydalor.android.tracking.CollectorWrapper

class WidgetTopicLoader(
    private val widgetId: Int,
) {
    suspend fun load() {
        // Kind 0 drops events whose priority is below widgetId.
        WelredorLogger.logEvents.collect(
            CollectorWrapper(ErrorLogListener(), 18).let { delegate ->
                WidgetPhotoCollector(delegate, widgetId, 0)
            }
        )
    }
}
