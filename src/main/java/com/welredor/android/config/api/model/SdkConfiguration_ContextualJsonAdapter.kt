/*
 * Serializes SdkConfiguration.Contextual as a JSON object with two boolean flags,
 * "segmentation_enabled" and "enrichment_enabled", and parses it back. One boolean adapter serves
 * both flags. During parsing, each recognized key clears its bit in mask0. Once the object ends,
 * that mask decides between the direct constructor and the cached reflective one, which fills in
 * defaults for absent flags.
 */
package com.welredor.android.config.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SdkConfiguration_ContextualJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SdkConfiguration.Contextual>() {
  /**
   * The position in this list is what selectName returns: 0 for segmentation_enabled, 1 for
   * enrichment_enabled, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("segmentation_enabled",
      "enrichment_enabled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "segmentationEnabled")

  @Volatile
  private var constructorRef: Constructor<SdkConfiguration.Contextual>? = null

  public override fun fromJson(reader: JsonReader): SdkConfiguration.Contextual {
    var segmentationEnabled: Boolean? = false
    var mask0 = -1
    var enrichmentEnabled: Boolean? = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // segmentationEnabled
          segmentationEnabled = booleanAdapter.fromJson(reader)
          if (segmentationEnabled == null) {
            throw Util.unexpectedNull("segmentationEnabled", "segmentation_enabled", reader)
          }
          // Segmentation clears bit 0 (0xfffffffe) and enrichment clears bit 1 (0xfffffffd).
          // Together they leave 0xfffffffc, the value tested after the loop.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // enrichmentEnabled
          enrichmentEnabled = booleanAdapter.fromJson(reader)
          if (enrichmentEnabled == null) {
            throw Util.unexpectedNull("enrichmentEnabled", "enrichment_enabled", reader)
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
    // An empty object {} leaves mask0 at -1, so both flags take their declared defaults rather
    // than the false placeholders.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters present
      return SdkConfiguration.Contextual(
        segmentationEnabled = segmentationEnabled!!,
        enrichmentEnabled = enrichmentEnabled!!
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: SdkConfiguration.Contextual::class.java.getDeclaredConstructor(
          kotlin.Boolean::class.javaPrimitiveType,
          kotlin.Boolean::class.javaPrimitiveType,
          kotlin.Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker slot, which the constructor's
      // signature requires but the call does not use.
      return localConstructor.newInstance(
          segmentationEnabled,
          enrichmentEnabled,
          mask0,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SdkConfiguration.Contextual?) {
    // Null is refused here instead of being written as JSON null. Wrapping the adapter with
    // nullSafe() handles null before this method runs.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("segmentation_enabled")
    booleanAdapter.toJson(writer, value_.segmentationEnabled)
    writer.name("enrichment_enabled")
    booleanAdapter.toJson(writer, value_.enrichmentEnabled)
    writer.endObject()
  }

  /**
   * 49 is the exact length of the resulting string.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SdkConfiguration.Contextual").append(')')
  }
}
