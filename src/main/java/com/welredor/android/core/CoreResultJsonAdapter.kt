/*
 * Reads and writes CoreResult objects as JSON, mapping the key "right" to result and "left" to
 * error. At construction the Moshi instance supplies an adapter for the single type argument T and
 * a nullable String adapter. fromJson and toJson then hand each field to those adapters. When
 * reading, unknown keys are skipped, and a key that never appears leaves its field null.
 */
package com.welredor.android.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

internal class CoreResultJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<CoreResult<T>>() {
  init {
    // Exactly one type argument is required, because types[0] selects the adapter used for T
    // below.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  /**
   * selectName returns each key's position in this table: 0 for "right", 1 for "left", and -1 for
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("right", "left")

  private val nullableTNullableAnyAdapter: JsonAdapter<T?> = moshi.adapter(types[0],
      emptySet(), "result")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "error")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("CoreResult").append(')') }

  override fun fromJson(reader: JsonReader): CoreResult<T> {
    var result: T? = null
    var error: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> result = nullableTNullableAnyAdapter.fromJson(reader)
        1 -> error = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return CoreResult<T>(
        result = result,
        error = error
    )
  }

  override fun toJson(writer: JsonWriter, value: CoreResult<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("right")
    nullableTNullableAnyAdapter.toJson(writer, value.result)

    writer.name("left")
    nullableStringAdapter.toJson(writer, value.error)

    writer.endObject()
  }
}
