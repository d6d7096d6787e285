/*
 * Adapts flow values for one widget and forwards them to a delegate, with kind choosing the
 * treatment: it filters log messages, reads a topic or selected photo from a MetricsWriter, or
 * sends indexed values to an EventChannel. widgetId serves as the priority threshold, the key
 * suffix and the index.
 */
package net.sydalor.android.welredor

import net.sydalor.android.aptopix.AptopixPhotoPrefs
import net.sydalor.android.channels.EventChannel
import net.sydalor.android.color.ColorOps
import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.flow.FlowCollector
import net.sydalor.android.metrics.MetricsWriter

class WidgetPhotoCollector(
    private val delegate: Any,
    private val widgetId: Int,
    private val kind: Int,
) : FlowCollector {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val log = value as LogMessage
                // Here widgetId acts as a minimum priority: with widgetId 3, priorities 3 and 5
                // pass and 2 is dropped.
                if (log.priority >= widgetId) {
                    (delegate as FlowCollector).emit(log)
                }
            }

            1 -> {
                val w = value as MetricsWriter
                val topic = w.read(ColorOps.stringKey("widget_topic_$widgetId"))
                (delegate as FlowCollector).emit(topic)
            }

            2 -> {
                val w = value as MetricsWriter
                val photos = AptopixPhotoPrefs.readPhotos(w)
                // If no stored photo matches the selected URL, the first photo is emitted instead,
                // or null when there are no photos.
                val selectedUrl = w.read(
                    AptopixPhotoPrefs.selectedUrlKey(widgetId)
                ) as String?
                val selected = photos.firstOrNull { it.url() == selectedUrl }
                    ?: photos.firstOrNull()
                (delegate as FlowCollector).emit(selected)
            }

            else -> {
                // Sends the value tagged with its index, then lets other collectors run.
                (delegate as EventChannel).send(IndexedValue(widgetId, value))
                BuildersKt.yieldNow()
            }
        }
    }
}
