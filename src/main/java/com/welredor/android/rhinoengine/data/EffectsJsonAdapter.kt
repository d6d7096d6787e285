/*
 * Converts between Effects and a JSON object with the keys current_session_id, current_time and
 * current_view_id. Reading stores each key in a nullable local and rejects an explicit null right
 * away. A key that is missing is rejected once the object ends, so all three must be present. Keys
 * that do not match go to the -1 branch. Writing emits the three keys in a fixed order.
 */
package com.welredor.android.rhinoengine.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import net.sydalor.android.nl0.a0
import net.sydalor.android.nl0.s
import net.sydalor.android.nl0.t
import net.sydalor.android.pl0.d

public class EffectsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Effects>() {
  private val options: s = s.a("current_session_id", "current_time", "current_view_id")

  /**
   * Both string properties share this adapter; it is named sessionId but also reads and writes
   * viewId.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "sessionId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "time")

  public override fun b(reader: t): Effects {
    var sessionId: String? = null
    var time: Long? = null
    var viewId: String? = null
    reader.c()
    while (reader.hasNext()) {
      when (reader.c0(options)) {
        0 -> sessionId = stringAdapter.b(reader)
            ?: throw d.m("sessionId", "current_session_id", reader)
        1 -> time = longAdapter.b(reader)
            ?: throw d.m("time", "current_time", reader)
        2 -> viewId = stringAdapter.b(reader)
            ?: throw d.m("viewId", "current_view_id", reader)
        -1 -> { reader.i0()
        reader.u() }
      }
    }
    reader.f()
    // A key that never appeared throws through d.g, while an explicit null inside the loop throws
    // through d.m.
    return Effects(
      sessionId = sessionId ?: throw d.g("sessionId", "current_session_id", reader),
      time = time ?: throw d.g("time", "current_time", reader),
      viewId = viewId ?: throw d.g("viewId", "current_view_id", reader),
    )
  }

  public override fun g(writer: a0, value_: Effects?) {
    // A null Effects cannot be written, so it throws at once rather than emitting anything.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.m("current_session_id")
    stringAdapter.g(writer, value_.sessionId)
    writer.m("current_time")
    longAdapter.g(writer, value_.time)
    writer.m("current_view_id")
    stringAdapter.g(writer, value_.viewId)
    writer.e()
  }

  /**
   * A capacity of 29 equals the length of "GeneratedJsonAdapter(Effects)".
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Effects").append(')') }
}
