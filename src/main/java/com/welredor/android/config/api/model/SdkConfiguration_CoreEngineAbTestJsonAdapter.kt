/*
 * Converts SdkConfiguration.CoreEngineAbTest to and from a JSON object holding a string "version"
 * and an int "percentage". fromJson reads the keys in any order, rejects JSON null for either,
 * skips unknown keys and records in mask0 which keys were present. That mask decides how the final
 * object is built. toJson always writes version before percentage.
 */
package com.welredor.android.config.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SdkConfiguration_CoreEngineAbTestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SdkConfiguration.CoreEngineAbTest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("version", "percentage")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "version")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "percentage")

  @Volatile
  private var constructorRef: Constructor<SdkConfiguration.CoreEngineAbTest>? = null

  public override fun fromJson(reader: JsonReader): SdkConfiguration.CoreEngineAbTest {
    // version starts as null, not a placeholder string. When the key is absent, the reflective
    // constructor receives this null, but the set mask bit makes the declared default replace it.
    var version: String? = null
    var mask0 = -1
    var percentage: Int? = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // version
          version = stringAdapter.fromJson(reader)
          if (version == null) {
            throw Util.unexpectedNull("version", "version", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // percentage
          percentage = intAdapter.fromJson(reader)
          if (percentage == null) {
            throw Util.unexpectedNull("percentage", "percentage", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"percentage": 50} gives mask0 0xfffffffd. Bit 0 remains set, so version comes from
    // its default and percentage is 50.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters present
      return SdkConfiguration.CoreEngineAbTest(
        version = version!!,
        percentage = percentage!!
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: SdkConfiguration.CoreEngineAbTest::class.java.getDeclaredConstructor(
          kotlin.String::class.java,
          kotlin.Int::class.javaPrimitiveType,
          kotlin.Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          version,
          percentage,
          mask0,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SdkConfiguration.CoreEngineAbTest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    // Both values are non-null properties, so the output always contains both keys.
    stringAdapter.toJson(writer, value_.version)
    writer.name("percentage")
    intAdapter.toJson(writer, value_.percentage)
    writer.endObject()
  }

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("SdkConfiguration.CoreEngineAbTest").append(')')
  }
}
