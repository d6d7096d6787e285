/*
 * Converts ClmSegmentationRequest to and from a JSON object with a single "cohorts" string array.
 * Reading walks the object key by key, matches each name against a fixed option table and hands
 * the array to a list adapter obtained from Moshi. Writing emits that same single key.
 */
package com.welredor.android.classificationmodels.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import net.sydalor.android.types.TypeUtils

internal class ClmSegmentationRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ClmSegmentationRequest>() {
  /**
   * selectName returns 0 for "cohorts" and -1 for any other key, which is then skipped along with
   * its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cohorts")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(TypeUtils.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "cohorts")

  override fun toString(): String = "GeneratedJsonAdapter(ClmSegmentationRequest)"

  override fun fromJson(reader: JsonReader): ClmSegmentationRequest {
    var cohorts: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here fails at once. If the key is repeated, the later list overwrites the
        // earlier one.
        0 -> cohorts = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cohorts",
            "cohorts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no "cohorts" key, such as {}, throws here instead of producing an empty list.
    return ClmSegmentationRequest(
        cohorts = cohorts ?: throw Util.missingProperty("cohorts", "cohorts", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ClmSegmentationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cohorts")
    listOfStringAdapter.toJson(writer, value_.cohorts)
    writer.endObject()
  }
}
