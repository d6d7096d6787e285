package com.welredor.android

import net.sydalor.android.tracking2.EventPropertyUtils

/**
 * The properties of one audience event: names of letters, digits and underscores, each with a
 * boolean, number, string, date (kept as its ISO string), nested EventProperties or list of these.
 * Built with [Builder] or [from]; null values are left out.
 */
class EventProperties internal constructor(internal val map: Map<String, Any>) {

    fun toBuilder(): Builder = Builder(LinkedHashMap(map))

    /** Nested properties become plain maps, so the result holds only values JSON can carry. */
    fun toFlattenedMap(): Map<String, Any?> = map.mapValues { EventPropertyUtils.flatten(it.value) }

    override fun equals(other: Any?): Boolean = other is EventProperties && other.map == map

    override fun hashCode(): Int = map.hashCode()

    override fun toString(): String = "EventProperties($map)"

    class Builder internal constructor(private val values: MutableMap<String, Any>) {
        constructor() : this(LinkedHashMap())

        /** Checks the name and the value as [from] does; a null value removes nothing and adds nothing. */
        fun with(name: String, value: Any?): Builder {
            values.putAll(EventPropertyUtils.fromPairs(name to value).map)
            return this
        }

        fun withStrings(name: String, value: List<String?>?): Builder = with(name, value)

        fun build(): EventProperties = EventProperties(LinkedHashMap(values))
    }

    companion object {
        @JvmField
        val PROPERTY_NAME_FORMAT = Regex("^[A-Za-z0-9_]+$")

        @JvmStatic
        fun from(vararg pairs: Pair<String, Any?>): EventProperties = EventPropertyUtils.fromPairs(*pairs)
    }
}
