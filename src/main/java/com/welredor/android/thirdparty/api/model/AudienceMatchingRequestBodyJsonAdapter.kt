/*
 * Moshi adapter that reads and writes AudienceMatchingRequestBody as a JSON object with the single
 * field identities. It hands the list itself to a List<Identity> adapter obtained from the Moshi
 * instance. Reading skips unknown names and fails if identities is absent or null, while writing
 * rejects a null value outright.
 */
package com.welredor.android.thirdparty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AudienceMatchingRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<AudienceMatchingRequestBody>() {
    /**
     * selectName returns 0 for identities and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identities")

    private val listOfIdentityAdapter: JsonAdapter<List<Identity>> = moshi.adapter(Types.newParameterizedType(List::class.java, Identity::class.java), emptySet(), "identities")

    override fun fromJson(reader: JsonReader): AudienceMatchingRequestBody {
        var identities: List<Identity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails at once, and a repeated identities key overwrites the
                // earlier list.
                0 ->
                    identities = listOfIdentityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identities", "identities", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-field check runs only after the whole object is consumed, so for {"other":1}
        // the other field is skipped first and then missingProperty is thrown.
        return AudienceMatchingRequestBody(
                identities = identities ?: throw Util.missingProperty("identities", "identities", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AudienceMatchingRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identities")
        listOfIdentityAdapter.toJson(writer, value.identities)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AudienceMatchingRequestBody)"
}
