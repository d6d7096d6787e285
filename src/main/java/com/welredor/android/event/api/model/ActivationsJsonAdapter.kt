/*
 * Moshi adapter that reads and writes Activations as a JSON object with target_dfp and
 * appnexus_adserver keys. Both keys go through one shared nullable list-of-strings adapter.
 * Reading walks the object once and matches each name by index against the Options table. Unknown
 * keys are skipped, and a key that appears twice keeps its last value. Writing always emits both
 * keys, in fixed order, and writes null for an absent list.
 */
package com.welredor.android.event.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ActivationsJsonAdapter(moshi: Moshi) : JsonAdapter<Activations>() {
    /**
     * The index order here drives the when branches in fromJson: 0 is target_dfp and 1 is
     * appnexus_adserver.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("target_dfp", "appnexus_adserver")
    private val nullableListOfStringAdapter: JsonAdapter<kotlin.collections.List<String>?> =
            moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java, String::class.java), emptySet(), "targetDfp")

    override fun toString(): String = "GeneratedJsonAdapter(Activations)"

    override fun fromJson(reader: JsonReader): Activations {
        reader.beginObject()
        var data0: List<String>? = null
        var data1: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data0 = nullableListOfStringAdapter.fromJson(reader)
                1 -> data1 = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader positioned at the next name.
                    // Otherwise the next hasNext and selectName would read the unknown value.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return Activations(
            targetDfp = data0,
            appnexusAdserver = data1)
    }

    override fun toJson(writer: JsonWriter, value: Activations?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("target_dfp")
        nullableListOfStringAdapter.toJson(writer, value.targetDfp)

        writer.name("appnexus_adserver")
        nullableListOfStringAdapter.toJson(writer, value.appnexusAdserver)

        writer.endObject()
    }
}
