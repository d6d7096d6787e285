/*
 * Reads and writes ExportedQueryState objects, mapping the keys hash, local and state_sync to
 * their fields. Each field goes through an adapter fetched from Moshi at construction. local is
 * passed to whichever adapter this Moshi instance provides for ExportedQueryLocalState. hash is
 * the only required field.
 */
package com.welredor.android.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.sydalor.android.engine.ExportedQueryLocalState

internal class ExportedQueryStateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExportedQueryState>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hash", "local", "state_sync")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "hash")

  private val nullableExportedQueryLocalStateAdapter: JsonAdapter<ExportedQueryLocalState?> =
      moshi.adapter(ExportedQueryLocalState::class.java, emptySet(), "local")

  /**
   * state_sync is decoded as an untyped value, so JSON objects, arrays, numbers and strings come
   * back as Moshi's default maps, lists, doubles and strings.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "stateSync")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ExportedQueryState").append(')') }

  override fun fromJson(reader: JsonReader): ExportedQueryState {
    var hash: String? = null
    var local: ExportedQueryLocalState? = null
    var stateSync: Any? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // hash must be non-null when present; a JSON null throws here.
        0 -> hash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash", "hash", reader)
        1 -> local = nullableExportedQueryLocalStateAdapter.fromJson(reader)
        2 -> stateSync = nullableAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Only hash is checked for absence, so a missing local or state_sync simply stays null.
    return ExportedQueryState(
        hash = hash ?: throw Util.missingProperty("hash", "hash", reader),
        local = local,
        stateSync = stateSync
    )
  }

  override fun toJson(writer: JsonWriter, value: ExportedQueryState?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("hash")
    stringAdapter.toJson(writer, value.hash)

    writer.name("local")
    nullableExportedQueryLocalStateAdapter.toJson(writer, value.local)

    writer.name("state_sync")
    nullableAnyAdapter.toJson(writer, value.stateSync)

    writer.endObject()
  }
}
