/*
 * Maps SdkConfiguration.ClassificationModels to and from a JSON object with "is_enabled" (boolean)
 * and "debounce_ms" (long). The reader loop fills local variables plus a mask of keys not yet
 * seen. After the object closes, a complete object goes to the primary constructor and a partial
 * one to the reflected default-argument constructor, which is cached in constructorRef after its
 * first lookup. toJson writes both keys in a fixed order.
 */
package com.welredor.android.config.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SdkConfiguration_ClassificationModelsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SdkConfiguration.ClassificationModels>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_enabled", "debounce_ms")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isEnabled")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "debounceMs")

  @Volatile
  private var constructorRef: Constructor<SdkConfiguration.ClassificationModels>? = null

  public override fun fromJson(reader: JsonReader): SdkConfiguration.ClassificationModels {
    // These starting values are placeholders. They reach the constructor only when the matching
    // mask bit is set, and then Kotlin substitutes the declared default.
    var isEnabled: Boolean? = false
    var mask0 = -1
    var debounceMs: Long? = 0L
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // isEnabled
          isEnabled = booleanAdapter.fromJson(reader)
          // A JSON null for this non-null property is rejected rather than treated as absent. The
          // error names both the Kotlin property and the JSON key.
          if (isEnabled == null) {
            throw Util.unexpectedNull("isEnabled", "is_enabled", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // debounceMs
          debounceMs = longAdapter.fromJson(reader)
          if (debounceMs == null) {
            throw Util.unexpectedNull("debounceMs", "debounce_ms", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped whole, nested values included, so extra fields in the input
          // do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"is_enabled": true}, mask0 ends as 0xfffffffe, not 0xfffffffc. So debounceMs is left to
    // its default through the reflective path.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters present
      return SdkConfiguration.ClassificationModels(
        isEnabled = isEnabled!!,
        debounceMs = debounceMs!!
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: SdkConfiguration.ClassificationModels::class.java.getDeclaredConstructor(
          kotlin.Boolean::class.javaPrimitiveType,
          kotlin.Long::class.javaPrimitiveType,
          kotlin.Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          isEnabled,
          debounceMs,
          mask0,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SdkConfiguration.ClassificationModels?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_enabled")
    booleanAdapter.toJson(writer, value_.isEnabled)
    writer.name("debounce_ms")
    longAdapter.toJson(writer, value_.debounceMs)
    writer.endObject()
  }

  public override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("SdkConfiguration.ClassificationModels").append(')')
  }
}
