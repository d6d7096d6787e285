/*
 * Moshi adapter that bridges CRDTState to its kotlinx-serialization form, passing the JSON text
 * through unchanged in both directions.
 */
package com.welredor.android.common.moshi

import net.sydalor.android.crdt.CRDTState
import net.sydalor.android.crdt.CRDTStateSerializer
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import net.sydalor.android.okio.buffer
import net.sydalor.android.okio.source
import kotlinx.serialization.json.Json

internal object CRDTStateAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): CRDTState {
        // nextSource hands over the raw bytes of the next JSON value, so CRDTStateSerializer
        // decodes the whole subtree instead of Moshi.
        return Json.decodeFromString(CRDTStateSerializer, reader.nextSource().readUtf8())
    }

    @ToJson
    fun toJson(writer: JsonWriter, state: CRDTState?) {
        // A null state is written as the encoding of CRDTState.EMPTY, never as JSON null.
        val encoded = Json.encodeToString(CRDTStateSerializer, state ?: CRDTState.EMPTY)

        // Writes the encoded JSON as a raw value
        writer.value(encoded.toByteArray().inputStream().source().buffer())
    }
}
