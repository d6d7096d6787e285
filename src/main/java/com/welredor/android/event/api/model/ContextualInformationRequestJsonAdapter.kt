/*
 * Moshi adapter that maps ContextualInformationRequest to and from the url and page_properties
 * JSON keys. The url is required, and fromJson fails in two ways. If the key is present with a
 * null value, it fails at once. If the key never appears, it fails after the object ends.
 * page_properties may be absent or null. Unknown keys are skipped. toJson always writes both keys,
 * with null when there are no properties.
 */
package com.welredor.android.event.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ContextualInformationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ContextualInformationRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "page_properties")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")
    private val nullableMapOfStringAnyAdapter: JsonAdapter<kotlin.collections.Map<String, Any?>?> = moshi.adapter(Types.newParameterizedType(kotlin.collections.Map::class.java, String::class.java, Any::class.java), emptySet(), "eventProperties")

    override fun toString(): String = "GeneratedJsonAdapter(ContextualInformationRequest)"

    override fun fromJson(reader: JsonReader): ContextualInformationRequest {
        reader.beginObject()
        var url: String? = null
        var eventProperties: Map<String, Any?>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null, as in {"url":null}, fails here with unexpectedNull instead
                    // of reaching the later missing-property check.
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                }
                1 -> {
                    eventProperties = nullableMapOfStringAnyAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If url is still null here, the key never appeared, as in {"page_properties":{}}, so
        // missingProperty is thrown.
        return ContextualInformationRequest(
                url = url ?: throw Util.missingProperty("url", "url", reader),
                eventProperties = eventProperties
        )
    }

    override fun toJson(writer: JsonWriter, contextualInformationRequest: ContextualInformationRequest?) {
        if (contextualInformationRequest == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, contextualInformationRequest.url)
        writer.name("page_properties")
        // The eventProperties field is written under the page_properties key, matching its @Json
        // name.
        nullableMapOfStringAnyAdapter.toJson(writer, contextualInformationRequest.eventProperties)
        writer.endObject()
    }
}
