/*
 * Moshi adapter that reads a string-keyed JSON object of query states into an ErrorsState and
 * writes an ErrorsState's entries back out. Each value is delegated to the supplied map adapter.
 */
package com.welredor.android.common.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.squareup.moshi.internal.Util
import net.sydalor.android.queryengine.ErrorsState
import net.sydalor.android.queryengine.QueryState
import net.sydalor.android.queryengine.QueryStatesBase

internal object QueryStatesAdapter {

    @FromJson
    fun fromJson(reader: JsonReader, mapOfStringQueryStateAdapter: JsonAdapter<Map<String, QueryState?>>): QueryStatesBase {
        // If the map adapter yields null, for example for a top-level JSON null, this is reported
        // as a missing "queries" property.
        return ErrorsState(
            mapOfStringQueryStateAdapter.fromJson(reader) ?: throw Util.missingProperty("queries", "queries", reader)
        )
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: QueryStatesBase?, mapOfStringQueryStateAdapter: JsonAdapter<Map<String, QueryState?>>) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Only ErrorsState can be written. Any other QueryStatesBase subtype fails this cast with
        // a ClassCastException.
        mapOfStringQueryStateAdapter.toJson(writer, (value as ErrorsState).entries)
    }
}
