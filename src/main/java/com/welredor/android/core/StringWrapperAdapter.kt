package com.welredor.android.core

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.nio.charset.Charset

/**
 * JsonAdapter for values qualified with [WrapToString].
 *
 * Reading: the value is peeked as a JSON value first to check whether it's a list; it is then decoded
 * with the list adapter, or otherwise with the map adapter.
 *
 * Writing: the string value is written directly to the output as raw JSON.
 */
@Suppress("Unused")
internal class StringWrapperAdapter {
    @WrapToString
    @FromJson
    fun fromJson(
        jsonReader: JsonReader,
        listAdapter: JsonAdapter<List<Any?>>,
        mapAdapter: JsonAdapter<Map<Any?, Any?>>
    ): Any? {
        // peekJson reads ahead on a copy, so the real reader stays at the same value and can still
        // be read in full below.
        if (jsonReader.peekJson().readJsonValue() is List<*>) {
            // A JSON array is decoded through the list adapter and turned back into a plain JSON
            // value tree.
            return listAdapter.toJsonValue(listAdapter.fromJsonValue(jsonReader.readJsonValue()))
        }

        // Any value that is not a list goes to the map adapter, so a scalar here fails in the map
        // adapter.
        return mapAdapter.toJsonValue(mapAdapter.fromJsonValue(jsonReader.readJsonValue()))
    }

    @ToJson
    fun toJson(writer: JsonWriter, @WrapToString value: Any) {
        // Only String values may carry this qualifier; any other type throws ClassCastException.
        val strValue = value as String
        // The string is written unchanged as raw JSON, so it must already be valid JSON text.
        val sink = writer.valueSink()
        sink.writeString(strValue, Charset.defaultCharset())
        sink.emit()
        // The sink must be closed before the writer can take another value.
        sink.close()
    }
}
