package com.torvalix.app.fragment

import net.sydalor.android.fy.s0
import net.sydalor.android.ru.a
import net.sydalor.android.ru.c
import net.sydalor.android.ru.p
import net.sydalor.android.vu.e
import net.sydalor.android.vu.f

object NotificationCategoriesFragmentImpl_ResponseAdapter {
  object NotificationCategoriesFragment : a<com.torvalix.app.fragment.NotificationCategoriesFragment> {
    val RESPONSE_NAMES: List<String> = listOf("description", "reference", "title",
        "disableDefaultOptIn")

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.NotificationCategoriesFragment {
      var _description: String? = null
      var _reference: String? = null
      var _title: String? = null
      // Held as nullable so an absent key can be told apart from false.
      var _disableDefaultOptIn: Boolean? = null
      while (true) {
        when (reader.G0(RESPONSE_NAMES)) {
          0 -> _description = c.i.fromJson(reader, customScalarAdapters)
          1 -> _reference = c.i.fromJson(reader, customScalarAdapters)
          2 -> _title = c.i.fromJson(reader, customScalarAdapters)
          3 -> _disableDefaultOptIn = c.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.torvalix.app.fragment.NotificationCategoriesFragment(
        description = _description,
        reference = _reference,
        title = _title,
        disableDefaultOptIn = _disableDefaultOptIn ?: s0.u(reader, "disableDefaultOptIn")
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.NotificationCategoriesFragment
    ) {
      writer.a0("description")
      c.i.toJson(writer, customScalarAdapters, value.description)
      writer.a0("reference")
      c.i.toJson(writer, customScalarAdapters, value.reference)
      writer.a0("title")
      c.i.toJson(writer, customScalarAdapters, value.title)
      // Written as a plain Boolean; the value here can never be null.
      writer.a0("disableDefaultOptIn")
      c.f.toJson(writer, customScalarAdapters, value.disableDefaultOptIn)
    }
  }
}
