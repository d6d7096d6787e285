/*
 * Reads and writes ExportedUserState objects, where queries is required and effects has a
 * constructor default. While reading, a bit mask records which defaulted parameters were seen. If
 * effects was present, the constructor is called directly. Otherwise a synthetic defaults
 * constructor is found by reflection, cached, and given the mask so it fills in the missing
 * parameters from their defaults.
 */
package com.welredor.android.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import net.sydalor.android.mx.g

internal class ExportedUserStateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExportedUserState>() {
  private val options: JsonReader.Options = JsonReader.Options.of("queries", "effects")

  private val mapOfStringExportedQueryStateAdapter: JsonAdapter<Map<String, ExportedQueryState>> =
      moshi.adapter(g.K(Map::class.java, String::class.java,
      ExportedQueryState::class.java), emptySet(), "queries")

  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(g.K(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "effects")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ExportedUserState").append(')') }

  override fun fromJson(reader: JsonReader): ExportedUserState {
    var queries: Map<String, ExportedQueryState>? = null
    var effects: Map<String, Any?>? = null
    // All bits set means every defaulted parameter is still unset.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> queries = mapOfStringExportedQueryStateAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("queries", "queries", reader)
        1 -> {
          effects = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
          // Clearing bit 1 (value 2) marks effects as supplied: -1 and -3 gives -3.
          mask0 = mask0 and -3
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -3 means effects was read, even if its value was null, so an explicit null is kept rather
    // than replaced by the default.
    if (mask0 == -3) {
      return ExportedUserState(
          queries = queries ?: throw Util.missingProperty("queries", "queries", reader),
          effects = effects
      )
    } else {
      // Call the constructor using reflection to use constructor defaults.
      val localConstructor: Constructor<ExportedUserState> = this.constructorRef
          ?: ExportedUserState::class.java.getDeclaredConstructor(Map::class.java, Map::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          queries ?: throw Util.missingProperty("queries", "queries", reader),
          effects,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ExportedUserState?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("queries")
    mapOfStringExportedQueryStateAdapter.toJson(writer, value.queries)

    writer.name("effects")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value.effects)

    writer.endObject()
  }

  /**
   * Volatile so a constructor looked up on one thread is visible to others; a race only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ExportedUserState>? = null
}
