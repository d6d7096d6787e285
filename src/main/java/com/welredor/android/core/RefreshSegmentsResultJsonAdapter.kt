/*
 * Reads and writes RefreshSegmentsResult objects with the keys segments and status, both of which
 * must be present and non-null. Adapters come from Moshi once at construction. fromJson fills one
 * local per key, skips unknown keys, and throws for any missing field after the object ends.
 */
package com.welredor.android.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.sydalor.android.mx.g

internal class RefreshSegmentsResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefreshSegmentsResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("segments", "status")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(g.K(List::class.java, String::class.java),
      emptySet(), "segments")

  /**
   * Declared nullable so that a JSON null can be caught below and reported through unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RefreshSegmentsResult").append(')') }

  override fun fromJson(reader: JsonReader): RefreshSegmentsResult {
    var segments: List<String>? = null
    var status: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws here; for example, {"segments":null} fails before status is
        // examined.
        0 -> segments = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("segments",
            "segments", reader)
        1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Absence is checked only after endObject, so the order of keys in the JSON does not matter.
    return RefreshSegmentsResult(
        segments = segments ?: throw Util.missingProperty("segments", "segments", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RefreshSegmentsResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("segments")
    // Both fields are non-null here, since the data class requires them.
    listOfStringAdapter.toJson(writer, value.segments)

    writer.name("status")
    stringAdapter.toJson(writer, value.status)

    writer.endObject()
  }
}
