/*
 * Reads and writes ContextualState as a JSON object with the keys cohorts, activations,
 * contextual_data and requires_segmentation. The list and maps are nullable and are taken as they
 * come, while a null requires_segmentation is rejected. While reading, a bit mask records whether
 * requires_segmentation appeared. If it did, the primary constructor is called; if not, a
 * constructor found by reflection gets the mask so the class can supply its own default. Writing
 * always emits all four keys in the same fixed order.
 */
package com.welredor.android.event.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import net.sydalor.android.mx.g
import net.sydalor.android.nl0.a0
import net.sydalor.android.nl0.s
import net.sydalor.android.nl0.t
import net.sydalor.android.pl0.d

internal class ContextualStateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContextualState>() {
  /**
   * The branch indexes in b follow this order, from 0 for cohorts up to 3 for
   * requires_segmentation.
   */
  private val options: s = s.a("cohorts", "activations", "contextual_data", "requires_segmentation")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(g.K(List::class.java, String::class.java), emptySet(), "cohorts")

  private val nullableMapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>?> =
      moshi.adapter(g.K(Map::class.java, String::class.java, g.K(List::class.java, String::class.java)),
      emptySet(), "activations")

  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(g.K(Map::class.java, String::class.java, Any::class.java), emptySet(),
      "contextualData")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "requiresSegmentation")

  @Volatile
  private var constructorRef: Constructor<ContextualState>? = null

  public override fun b(reader: t): ContextualState {
    var cohorts: List<String>? = null
    var activations: Map<String, List<String>>? = null
    var contextualData: Map<String, Any?>? = null
    // The false here is only a placeholder for when the key is absent; the mask bit left set makes
    // the constructor apply its own default instead.
    var requiresSegmentation: Boolean? = false
    // -1 has every bit set, and only bit 3 (value 8) is ever cleared, so by the end mask0 is
    // either -1 or -9.
    var mask0 = -1
    reader.c()
    while (reader.hasNext()) {
      when (reader.c0(options)) {
        0 -> cohorts = nullableListOfStringAdapter.b(reader)
        1 -> activations = nullableMapOfStringListOfStringAdapter.b(reader)
        2 -> contextualData = nullableMapOfStringNullableAnyAdapter.b(reader)
        3 -> {
          requiresSegmentation = booleanAdapter.b(reader)
              ?: throw d.m("requiresSegmentation", "requires_segmentation", reader)
          // The value was present, so clear its default-argument bit
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> { reader.i0()
        reader.u() }
      }
    }
    reader.f()
    // 0xfffffff7 as an Int is -9, which is the value mask0 holds only when requires_segmentation
    // was read.
    if (mask0 == 0xfffffff7.toInt()) {
      // Every defaulted property was read, so the primary constructor can be used
      return ContextualState(
        cohorts = cohorts,
        activations = activations,
        contextualData = contextualData,
        requiresSegmentation = requiresSegmentation as Boolean,
      )
    } else {
      // Use the synthetic constructor that applies default values for the masked parameters
      val localConstructor: Constructor<ContextualState> = this.constructorRef
          ?: ContextualState::class.java.getDeclaredConstructor(List::class.java, Map::class.java,
          Map::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          d.c).also { this.constructorRef = it }
      // The arguments follow the declared parameter types: the four properties, then the mask as
      // an int, then null in the last slot.
      return localConstructor.newInstance(
        cohorts,
        activations,
        contextualData,
        requiresSegmentation,
        mask0,
        null,
      )
    }
  }

  public override fun g(writer: a0, value_: ContextualState?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.m("cohorts")
    nullableListOfStringAdapter.g(writer, value_.cohorts)
    writer.m("activations")
    nullableMapOfStringListOfStringAdapter.g(writer, value_.activations)
    writer.m("contextual_data")
    nullableMapOfStringNullableAnyAdapter.g(writer, value_.contextualData)
    writer.m("requires_segmentation")
    booleanAdapter.g(writer, value_.requiresSegmentation)
    writer.e()
  }

  /**
   * A capacity of 37 equals the length of "GeneratedJsonAdapter(ContextualState)".
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ContextualState").append(')') }
}
