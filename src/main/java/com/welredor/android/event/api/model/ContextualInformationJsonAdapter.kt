/*
 * Moshi adapter that converts ContextualInformation to and from a JSON object with activations,
 * contextual_data and cohorts keys. Each field has its own delegate adapter, looked up from the
 * Moshi instance once at construction. fromJson scans the names in any order and stores each
 * recognized value in a local that starts as null. It builds the object only after endObject, so a
 * missing key simply leaves its field null. toJson emits all three keys in fixed order, even when
 * a field is null.
 */
package com.welredor.android.event.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ContextualInformationJsonAdapter(moshi: Moshi) : JsonAdapter<ContextualInformation>() {
    /**
     * Option positions 0, 1 and 2 must match the branches in fromJson. Reordering these names
     * without reordering the branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "activations", "contextual_data", "cohorts")
    private val nullableMapOfStringListOfStringAdapter: JsonAdapter<kotlin.collections.Map<String, List<String>>?> =
            moshi.adapter(Types.newParameterizedType(kotlin.collections.Map::class.java,
            String::class.java, Types.newParameterizedType(kotlin.collections.List::class.java,
            String::class.java)), emptySet(), "activations")

    /**
     * Values decode as Any, so nested JSON arrives as Moshi's generic types. For example, a number
     * becomes a Double and an object becomes a Map.
     */
    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<kotlin.collections.Map<String, Any?>?> =
            moshi.adapter(Types.newParameterizedType(kotlin.collections.Map::class.java,
            String::class.java, Any::class.java), emptySet(), "contextualData")

    private val nullableListOfStringAdapter: JsonAdapter<kotlin.collections.List<String>?> =
            moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java,
            String::class.java), emptySet(), "cohorts")

    override fun toString(): String = "GeneratedJsonAdapter(ContextualInformation)"

    override fun fromJson(reader: JsonReader): ContextualInformation {
        reader.beginObject()
        var data0: Map<String, List<String>>? = null
        var data1: Map<String, Any?>? = null
        var data2: List<String>? = null
        while (reader.hasNext()) {
            // An unrecognized key, such as "extra" in {"extra":1}, yields -1 and is skipped, so it
            // never fails the parse.
            when (reader.selectName(options)) {
                0 -> data0 = nullableMapOfStringListOfStringAdapter.fromJson(reader)
                1 -> data1 = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                2 -> data2 = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return ContextualInformation(
            activations = data0,
            contextualData = data1,
            cohorts = data2)
    }

    override fun toJson(writer: JsonWriter, contextualInformation: ContextualInformation?) {
        // A null value is rejected rather than written as JSON null. Wrap this adapter with
        // nullSafe() wherever the value itself may be null.
        if (contextualInformation == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("activations")
        nullableMapOfStringListOfStringAdapter.toJson(writer, contextualInformation.activations)

        writer.name("contextual_data")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, contextualInformation.contextualData)

        writer.name("cohorts")
        nullableListOfStringAdapter.toJson(writer, contextualInformation.cohorts)

        writer.endObject()
    }
}
