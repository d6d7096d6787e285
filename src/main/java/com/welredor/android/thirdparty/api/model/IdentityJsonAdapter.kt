/*
 * Moshi adapter that converts Identity to and from a JSON object with the string fields tag and
 * id. Reading accepts the fields in any order and skips unknown names. A field that is missing or
 * explicitly null makes the read fail. Writing emits tag then id and rejects a null value.
 */
package com.welredor.android.thirdparty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class IdentityJsonAdapter(moshi: Moshi) : JsonAdapter<Identity>() {
    /**
     * Index 0 is tag and index 1 is id, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tag", "id")

    /**
     * One String adapter serves both fields for reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tag")

    override fun fromJson(reader: JsonReader): Identity {
        var tag: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag", reader)
                1 ->
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"b","x":1,"tag":"a"} skips x and returns Identity(tag="a", id="b");
        // dropping tag instead throws missingProperty for tag.
        return Identity(
                tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Identity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Field order is fixed, so the object above is written back as {"tag":"a","id":"b"}.
        writer.beginObject()
        writer.name("tag")
        stringAdapter.toJson(writer, value.tag)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Identity)"
}
