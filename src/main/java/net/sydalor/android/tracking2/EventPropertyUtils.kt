/*
 * Builds, combines and unpacks EventProperties. fromPairs drops null values, checks each name and
 * value type, and stores normalized values. merge layers several instances into one, and flatten
 * turns instances back into plain maps and lists.
 */
package net.sydalor.android.tracking2

import com.welredor.android.EventProperties
import com.welredor.android.common.moshi.DateAdapter
import java.util.Date

internal object EventPropertyUtils {

    /**
     * Recurses into lists and keeps null elements as null; other values pass through unchanged.
     */
    fun flatten(value: Any?): Any? =
        when (value) {
            is EventProperties -> value.toFlattenedMap()
            is List<*> -> value.map { it?.let(::flatten) }
            else -> value
        }

    fun fromPairs(vararg entries: Pair<String, Any?>): EventProperties {
        val filteredEntries = entries
            .filterNot { it.second == null }
            .map {
                @Suppress("UNCHECKED_CAST")
                it as Pair<String, Any>
            }
        // associate keeps the last value when a name repeats.
        val map = filteredEntries.associate { (name, value) ->
            validatePropertyName(name)
            validatePropertyValue(value)

            name to normalizeValue(value)
        }

        return EventProperties(map)
    }

    fun normalizeValue(value: Any): Any =
        when (value) {
            is List<*> -> value.toList()
            is Date -> DateAdapter.toDateString(value)
            else -> value
        }

    fun merge(vararg maps: EventProperties?): EventProperties? {
        var merged: EventProperties? = null

        maps.forEach {
            it?.let {
                // Later maps win on shared keys: merging {x=1}, null, {x=2, y=3} gives {x=2, y=3}.
                // If every argument is null, the result is null.
                merged = EventProperties(merged?.map.orEmpty() + it.map)
            }
        }

        return merged
    }

    private fun validatePropertyName(name: String) {
        require(EventProperties.PROPERTY_NAME_FORMAT.matches(name)) {
            "Invalid property name \"$name\": must contain only the characters [A-Za-z0-9_]"
        }
    }

    private fun validatePropertyValue(value: Any) {
        // Types not listed, such as Short or Map, fall through to the throw.
        when (value) {
            is Boolean -> return
            is Int, is Long, is Float, is Double -> return
            is String -> return
            is EventProperties -> return
            is Date -> return
            is List<*> -> {
                value.filterNotNull().forEach { validatePropertyValue(it) }
                return
            }
        }
        throw IllegalArgumentException("Invalid property value type: ${value.javaClass}")
    }
}
