/*
 * Converts ClmSegmentationResponse to and from a JSON object with three string-array entries:
 * cohorts, gam and xandrSsp. Reading matches each key against a fixed option table and keeps each
 * parsed list in a nullable local. The response is built only after the object closes. Writing
 * emits the three keys in that same order.
 */
package com.welredor.android.classificationmodels.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import net.sydalor.android.types.TypeUtils

internal class ClmSegmentationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ClmSegmentationResponse>() {
  /**
   * selectName returns the position in this table (0 cohorts, 1 gam, 2 xandrSsp), or -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cohorts", "gam", "xandrSsp")

  /**
   * One list adapter serves all three fields because each of them is a List<String>.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(TypeUtils.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "cohorts")

  override fun toString(): String = "GeneratedJsonAdapter(ClmSegmentationResponse)"

  override fun fromJson(reader: JsonReader): ClmSegmentationResponse {
    var cohorts: List<String>? = null
    var gam: List<String>? = null
    var xandrSsp: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cohorts = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cohorts",
            "cohorts", reader)
        1 -> gam = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gam", "gam",
            reader)
        2 -> xandrSsp = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("xandrSsp",
            "xandrSsp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three keys are required. For {"cohorts":[],"gam":[]} the missing xandrSsp throws, while
    // empty arrays are accepted.
    return ClmSegmentationResponse(
        cohorts = cohorts ?: throw Util.missingProperty("cohorts", "cohorts", reader),
        gam = gam ?: throw Util.missingProperty("gam", "gam", reader),
        xandrSsp = xandrSsp ?: throw Util.missingProperty("xandrSsp", "xandrSsp", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ClmSegmentationResponse?) {
    // A null value is rejected here rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cohorts")
    listOfStringAdapter.toJson(writer, value_.cohorts)
    writer.name("gam")
    listOfStringAdapter.toJson(writer, value_.gam)
    writer.name("xandrSsp")
    listOfStringAdapter.toJson(writer, value_.xandrSsp)
    writer.endObject()
  }
}
