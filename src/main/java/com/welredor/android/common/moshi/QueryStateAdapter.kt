/*
 * Moshi adapter for QueryState that tries the kotlinx-serialization encoding first and falls back
 * to a field-by-field read when that decoding throws SerializationException. The fallback uses
 * Moshi-supplied adapters for strings, maps and CRDTState. It accepts a missing or null state, but
 * requires checksum, result and activations. Writing always uses the kotlinx-serialization form,
 * so values read through the fallback are written back in that form.
 */
package com.welredor.android.common.moshi

import com.squareup.moshi.JsonAdapter
import kotlinx.serialization.SerializationException
import net.sydalor.android.crdt.CRDTState
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.squareup.moshi.internal.Util
import net.sydalor.android.okio.buffer
import net.sydalor.android.okio.source
import net.sydalor.android.queryengine.QueryResult
import net.sydalor.android.queryengine.QueryState
import kotlinx.serialization.json.Json

internal object QueryStateAdapter {

    /**
     * Positions in this table drive the when branches below: 0 checksum, 1 state, 2 result, 3
     * activations. Any other key gives -1.
     */
    val keyOptions = JsonReader.Options.of("checksum", "state", "result", "activations")

    /*
    * Reads the kotlinx-serialization form first; if that fails, the object is read field by field:
    *
    * QueryState
    *   checksum: String
    *   state: CRDTState (empty when absent or null)
    *   result: object whose "result" entry becomes the QueryResult
    *   activations: Map<String, Set<String>>
    * */
    @FromJson
    fun fromJson(
        reader: JsonReader,
        stringAdapter: JsonAdapter<String>,
        mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>>,
        mapOfStringSetOfStringAdapter: JsonAdapter<Map<String, Set<String>>>,
        stateAdapter: JsonAdapter<CRDTState>,
    ): QueryState? {
        return try {
            // Decoding runs on a peeked copy, so the main reader stays at the start of the value.
            // If decoding throws, the fallback can still read the same object from its beginning.
            val state = Json.decodeFromString(
                QueryState.serializer(),
                reader.peekJson().nextSource().readUtf8()
            )

            // On success the main reader still sits before the value. Without this step, the next
            // read would see the same object again.
            reader.nextSource() // consumes the value that was only peeked above

            state
        } catch (e: SerializationException) {
            // Starts as EMPTY, so an object without a state key still yields a usable state.
            var state = CRDTState.EMPTY

            reader.beginObject()

            var checksum: String? = null
            var deserializedResult: Map<String, Any>? = null
            var activations: Map<String, Set<String>>? = null

            while (reader.hasNext()) {
                when (reader.selectName(keyOptions)) {
                    0 -> {
                        checksum = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("checksum", "checksum", reader)
                    }

                    1 -> {
                        // A JSON null state also becomes EMPTY instead of failing, unlike the
                        // other three keys.
                        state = stateAdapter.fromJson(reader) ?: CRDTState.EMPTY
                    }

                    2 -> {
                        deserializedResult = mapOfStringAnyAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("result", "result", reader)
                    }

                    3 -> {
                        activations = mapOfStringSetOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("activations", "activations", reader)
                    }

                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }

            reader.endObject()

            // Only the Boolean under the nested "result" key is kept. {"result":{"result":true}}
            // gives QueryResult(true), while a missing nested key or a non-Boolean such as "yes"
            // gives false.
            QueryState(
                checksum = checksum
                    ?: throw Util.missingProperty("checksum", "checksum", reader),
                state = state,
                result = QueryResult(
                    (deserializedResult ?: throw Util.missingProperty("result", "result", reader))
                        .get("result") as? Boolean ?: false
                ),
                activations = activations
                    ?: throw Util.missingProperty("activations", "activations", reader)
            )
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: QueryState?) {
        // Null is refused here. Wrapping the adapter with nullSafe is what allows JSON null to be
        // written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        val stringSingleLine = Json.encodeToString(
            serializer = QueryState.serializer(),
            value = value
        )

        // Writes the encoded JSON as a raw value
        writer.value(
            (stringSingleLine.toByteArray()).inputStream().source().buffer()
        )
    }
}
