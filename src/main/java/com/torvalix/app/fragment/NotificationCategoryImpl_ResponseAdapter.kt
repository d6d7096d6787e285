package com.torvalix.app.fragment

import net.sydalor.android.ru.a
import net.sydalor.android.ru.c
import net.sydalor.android.ru.p
import net.sydalor.android.vu.e
import net.sydalor.android.vu.f

object NotificationCategoryImpl_ResponseAdapter {
  object NotificationCategory : a<com.torvalix.app.fragment.NotificationCategory> {
    val RESPONSE_NAMES: List<String> = listOf("reference", "title", "description")

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.NotificationCategory {
      var _reference: String? = null
      var _title: String? = null
      var _description: String? = null
      while (true) {
        // Indices 0, 1, 2 follow RESPONSE_NAMES; reordering that list without the branches would
        // swap the fields.
        when (reader.G0(RESPONSE_NAMES)) {
          0 -> _reference = c.i.fromJson(reader, customScalarAdapters)
          1 -> _title = c.i.fromJson(reader, customScalarAdapters)
          2 -> _description = c.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.torvalix.app.fragment.NotificationCategory(
        reference = _reference,
        title = _title,
        description = _description
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.NotificationCategory
    ) {
      // Keys are written in RESPONSE_NAMES order, nulls included.
      writer.a0("reference")
      c.i.toJson(writer, customScalarAdapters, value.reference)
      writer.a0("title")
      c.i.toJson(writer, customScalarAdapters, value.title)
      writer.a0("description")
      c.i.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
