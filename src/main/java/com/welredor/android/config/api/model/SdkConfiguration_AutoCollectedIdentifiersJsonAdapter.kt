/*
 * Reads and writes SdkConfiguration.AutoCollectedIdentifiers as a JSON object with optional "aaid"
 * and "ip_address" members. Both members are decoded by one shared nullable adapter for
 * AutoCollectedIdentifier. fromJson tracks which keys appeared in a two-bit mask. Only when both
 * appeared does it call the constructor directly; otherwise it uses the cached reflective
 * default-argument constructor, so missing properties take their declared defaults.
 */
package com.welredor.android.config.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SdkConfiguration_AutoCollectedIdentifiersJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SdkConfiguration.AutoCollectedIdentifiers>() {
  private val options: JsonReader.Options = JsonReader.Options.of("aaid", "ip_address")

  private val nullableAutoCollectedIdentifierAdapter:
      JsonAdapter<SdkConfiguration.AutoCollectedIdentifier?> = moshi.adapter(
      SdkConfiguration.AutoCollectedIdentifier::class.java, emptySet(), "aaid")

  @Volatile
  private var constructorRef: Constructor<SdkConfiguration.AutoCollectedIdentifiers>? = null

  public override fun fromJson(reader: JsonReader): SdkConfiguration.AutoCollectedIdentifiers {
    var aaid: SdkConfiguration.AutoCollectedIdentifier? = null
    var mask0 = -1
    var ipAddress: SdkConfiguration.AutoCollectedIdentifier? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // aaid
          aaid = nullableAutoCollectedIdentifierAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // ipAddress
          ipAddress = nullableAutoCollectedIdentifierAdapter.fromJson(reader)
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
    // Example: if only "ip_address" is present, mask0 is -1 & 0xfffffffd = 0xfffffffd. Bit 0 stays
    // set, so aaid takes its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters present
      return SdkConfiguration.AutoCollectedIdentifiers(
        aaid = aaid,
        ipAddress = ipAddress
      )
    } else {
      // The lookup runs only while constructorRef is null. Concurrent first calls may each do it,
      // and the volatile field publishes whichever reference is stored last.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: SdkConfiguration.AutoCollectedIdentifiers::class.java.getDeclaredConstructor(
          SdkConfiguration.AutoCollectedIdentifier::class.java,
          SdkConfiguration.AutoCollectedIdentifier::class.java,
          kotlin.Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          aaid,
          ipAddress,
          mask0,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SdkConfiguration.AutoCollectedIdentifiers?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("aaid")
    nullableAutoCollectedIdentifierAdapter.toJson(writer, value_.aaid)
    // Both names are always written. For a null value, whether the key appears in the output
    // depends on the writer's serializeNulls setting.
    writer.name("ip_address")
    nullableAutoCollectedIdentifierAdapter.toJson(writer, value_.ipAddress)
    writer.endObject()
  }

  public override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("SdkConfiguration.AutoCollectedIdentifiers").append(')')
  }
}
