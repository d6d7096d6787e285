/*
 * Reads and writes ExportedQueryLocalStateJson objects field by field, using adapters fetched from
 * Moshi once at construction. The options table fixes the key order dirty, result, state,
 * activations, and the index that selectName returns picks the matching adapter. dirty and result
 * must be present and non-null. state and activations may be missing or null.
 */
package com.welredor.android.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.sydalor.android.mx.g

internal class ExportedQueryLocalStateJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExportedQueryLocalStateJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dirty", "result", "state",
      "activations")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "dirty")

  /**
   * The WrapToString qualifier makes Moshi look up the adapter for that annotation, so state is
   * not handled by a plain Any adapter.
   */
  private val nullableAnyAtWrapToStringAdapter: JsonAdapter<Any?> =
      moshi.adapter(Any::class.java, setOf(WrapToString()), "state")

  private val nullableMapOfStringSetOfStringAdapter:
      JsonAdapter<Map<String, Set<String>>?> =
      moshi.adapter(g.K(Map::class.java, String::class.java, g.K(Set::class.java,
          String::class.java)), emptySet(), "tpdUsage")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ExportedQueryLocalStateJson").append(')') }

  override fun fromJson(reader: JsonReader): ExportedQueryLocalStateJson {
    var dirty: Int? = null
    var result: Int? = null
    var state: Any? = null
    var tpdUsage: Map<String, Set<String>>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for dirty throws immediately instead of leaving the field unset.
        0 -> dirty = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dirty", "dirty", reader)
        1 -> result = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
        2 -> state = nullableAnyAtWrapToStringAdapter.fromJson(reader)
        3 -> tpdUsage = nullableMapOfStringSetOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A key that never appears leaves its local null, so missingProperty throws for dirty or
    // result. For example, {"result":1} fails on dirty.
    return ExportedQueryLocalStateJson(
        dirty = dirty ?: throw Util.missingProperty("dirty", "dirty", reader),
        result = result ?: throw Util.missingProperty("result", "result", reader),
        state = state,
        tpdUsage = tpdUsage
    )
  }

  override fun toJson(writer: JsonWriter, value: ExportedQueryLocalStateJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("dirty")
    intAdapter.toJson(writer, value.dirty)

    writer.name("result")
    intAdapter.toJson(writer, value.result)

    writer.name("state")
    nullableAnyAtWrapToStringAdapter.toJson(writer, value.state)

    // tpdUsage is written under the key "activations", the same key that fromJson reads at index
    // 3.
    writer.name("activations")
    nullableMapOfStringSetOfStringAdapter.toJson(writer, value.tpdUsage)

    writer.endObject()
  }
}
