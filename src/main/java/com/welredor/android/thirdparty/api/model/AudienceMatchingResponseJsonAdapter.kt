/*
 * Moshi adapter that reads and writes AudienceMatchingResponse as a JSON object with the single
 * field items. It hands the nested map to an adapter for Map<String, List<String>>. Unknown names
 * are skipped, a null or absent items fails the read, and writing rejects a null value.
 */
package com.welredor.android.thirdparty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AudienceMatchingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AudienceMatchingResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * Nesting the parameterized types lets Moshi resolve one adapter for the whole map-of-lists
     * shape, including the inner lists.
     */
    private val mapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "items")

    override fun fromJson(reader: JsonReader): AudienceMatchingResponse {
        var items: Map<String, List<String>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate items key replaces the earlier map, and a null value throws
                // instead of being stored.
                0 ->
                    items = mapOfStringListOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"items":{"k":["x","y"]},"meta":0} skips meta and yields items = {k=[x, y]}.
        return AudienceMatchingResponse(
                items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AudienceMatchingResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        mapOfStringListOfStringAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AudienceMatchingResponse)"
}
