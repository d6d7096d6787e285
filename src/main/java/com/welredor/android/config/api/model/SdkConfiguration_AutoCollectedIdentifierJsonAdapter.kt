/*
 * Converts SdkConfiguration.AutoCollectedIdentifier to and from a JSON object with a single
 * "priority" key, read and written through Moshi's int adapter. fromJson records in a bit mask
 * whether the key was seen. It then builds the object with the plain constructor, or, if the key
 * was absent, with the Kotlin default-argument constructor, which is found by reflection and
 * cached in constructorRef.
 */
package com.welredor.android.config.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SdkConfiguration_AutoCollectedIdentifierJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SdkConfiguration.AutoCollectedIdentifier>() {
  private val options: JsonReader.Options = JsonReader.Options.of("priority")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "priority")

  @Volatile
  private var constructorRef: Constructor<SdkConfiguration.AutoCollectedIdentifier>? = null

  public override fun fromJson(reader: JsonReader): SdkConfiguration.AutoCollectedIdentifier {
    var priority: Int? = 0
    // Bit 0 starts set, meaning "priority not read". Reading the key clears it, so -1 becomes
    // 0xfffffffe. If the key repeats, the later value simply overwrites priority.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // priority
          priority = intAdapter.fromJson(reader)
          if (priority == null) {
            throw Util.unexpectedNull("priority", "priority", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When "priority" is absent, mask0 stays -1. The reflective path then passes bit 0 set, so the
    // constructor uses its declared default and ignores the placeholder 0.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters present
      return SdkConfiguration.AutoCollectedIdentifier(
        priority = priority!!
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: SdkConfiguration.AutoCollectedIdentifier::class.java.getDeclaredConstructor(
          kotlin.Int::class.java,
          kotlin.Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          priority,
          mask0,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SdkConfiguration.AutoCollectedIdentifier?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("priority")
    intAdapter.toJson(writer, value_.priority)
    writer.endObject()
  }

  /**
   * The capacity 62 is exactly the length of the built text, so the builder never has to grow.
   */
  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("SdkConfiguration.AutoCollectedIdentifier").append(')')
  }
}
