/*
 * Builds TrackingRequest objects for two kinds of event: a page view, sent as createEvent, and a
 * timeline event, sent as createTimelineEvent. In both request maps every value is a list.
 */
package net.sydalor.android.tracking

import java.util.Date
import net.sydalor.android.json.JsonBuilder

/**
 * Builds the tracking requests for page views and timeline events; moved out of
 * overlay/HtmlFormatter, where the obfuscated build had merged them.
 */
object TrackingEvents {
    /**
     * The body holds type [PAGEVIEW] and an empty interaction list, and null is passed as the
     * third TrackingRequest argument.
     */
    @JvmStatic
    fun pageViewEvent(properties: Map<*, *>): TrackingRequest {
        val map = HashMap<String, Any>()
        map["type"] = listOf("PAGEVIEW")
        map["interaction"] = ArrayList<Any>()
        return TrackingRequest("createEvent", map, null)
    }

    /** Builds a timeline event, wrapping every data value (and nested map value) in a list. */
    @JvmStatic
    fun timelineEvent(eventType: String, map: HashMap<String, Any?>): TrackingRequest {
        // profile is required: a missing or non-string value makes the cast throw. interactionId,
        // eventId and timestamp are copied only when present, with interactionId stored under
        // eventSource, and each must then be a string.
        val event = HashMap<String, List<Any?>>()
        event["profile"] = listOf(map["profile"] as String)
        event["type"] = listOf(eventType)
        if (map.containsKey("interactionId")) {
            event["eventSource"] = listOf(map["interactionId"] as String)
        }
        if (map.containsKey("eventId")) {
            event["eventId"] = listOf(map["eventId"] as String)
        }
        if (map.containsKey("timestamp")) {
            event["timestamp"] = listOf(map["timestamp"] as String)
        }
        val data = LinkedHashMap<String, Any?>()
        // Only a Map under data is copied; any other value leaves data empty before it is
        // serialized.
        if (map["data"] != null && map["data"] is Map<*, *> && map["data"] !is List<*>) {
            data.putAll(map["data"] as Map<String, Any?>)
            val keys = data.keys.map { it.toString() }
            // Example: data {a: 1, b: [{x: 2}]} becomes {a: [1], b: [{x: [2]}]}. A value that is
            // already a list is left as it is, and nested maps are wrapped only when the list's
            // first element is a map.
            for (key in keys) {
                val value = data[key]
                data[key] = if (value is List<*>) value else listOf(value)
                val wrapped = data[key]
                if (wrapped != null && wrapped is List<*> && !wrapped.isEmpty()) {
                    if (wrapped[0] is Map<*, *> && wrapped[0] !is Date) {
                        for (item in data[key] as List<*>) {
                            if (item is Map<*, *>) {
                                // The nested maps are written in place, so they must be mutable,
                                // and the caller's own maps end up wrapped too.
                                val itemMap = item as MutableMap<String, Any?>
                                val itemKeys = item.keys.map { it.toString() }
                                for (itemKey in itemKeys) {
                                    val itemValue = itemMap[itemKey]
                                    itemMap[itemKey] = if (itemValue is List<*>) itemValue else listOf(itemValue)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Whatever toJson returns is stored as a one-element list, unless it already is a list.
        val json: Any? = JsonBuilder().create().toJson(data)
        val list: List<Any?> = if (json is List<*>) json as List<Any?> else listOf(json)
        event["data"] = list
        return TrackingRequest("createTimelineEvent", event, null)
    }
}
