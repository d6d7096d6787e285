package com.torvalix.app.fragment

import net.sydalor.android.fy.s0
import net.sydalor.android.ru.a
import net.sydalor.android.ru.c
import net.sydalor.android.ru.p
import net.sydalor.android.vu.e
import net.sydalor.android.vu.f

object NotificationCategoryRichTextElementFragmentImpl_ResponseAdapter {
  object NotificationCategory : a<com.torvalix.app.fragment.NotificationCategoryRichTextElementFragment.NotificationCategory> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.NotificationCategoryRichTextElementFragment.NotificationCategory {
      var _typename: String? = null
      while (true) {
        when (reader.G0(RESPONSE_NAMES)) {
          0 -> _typename = c.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding lets the fragment adapter read the same object again from its start, after only
      // __typename was taken on the first pass.
      reader.rewind()
      val notificationCategory =
          NotificationCategoryImpl_ResponseAdapter.NotificationCategory.fromJson(reader,
          customScalarAdapters)
      return com.torvalix.app.fragment.NotificationCategoryRichTextElementFragment.NotificationCategory(
        __typename = _typename ?: s0.u(reader, "__typename"),
        notificationCategory = notificationCategory
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.NotificationCategoryRichTextElementFragment.NotificationCategory
    ) {
      writer.a0("__typename")
      c.a.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields are written into the same object, right after __typename, not nested
      // under a key.
      NotificationCategoryImpl_ResponseAdapter.NotificationCategory.toJson(writer,
          customScalarAdapters, value.notificationCategory)
    }
  }

  object NotificationCategoryRichTextElementFragment :
      a<com.torvalix.app.fragment.NotificationCategoryRichTextElementFragment> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "notificationCategory")

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.NotificationCategoryRichTextElementFragment {
      var _typename: String? = null
      var _notificationCategory:
          List<com.torvalix.app.fragment.NotificationCategoryRichTextElementFragment.NotificationCategory?>? = null
      while (true) {
        when (reader.G0(RESPONSE_NAMES)) {
          0 -> _typename = c.a.fromJson(reader, customScalarAdapters)
          // Read as a nullable list of nullable elements, each element an object handled by the
          // NotificationCategory adapter above with the flag set to true.
          1 -> _notificationCategory =
              c.b(c.a(c.b(c.c(NotificationCategory,
              true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.torvalix.app.fragment.NotificationCategoryRichTextElementFragment(
        __typename = _typename ?: s0.u(reader, "__typename"),
        notificationCategory = _notificationCategory
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.NotificationCategoryRichTextElementFragment
    ) {
      writer.a0("__typename")
      c.a.toJson(writer, customScalarAdapters, value.__typename)
      writer.a0("notificationCategory")
      // Must use the same adapter chain as fromJson so written output reads back into the same
      // shape.
      c.b(c.a(c.b(c.c(NotificationCategory,
          true)))).toJson(writer, customScalarAdapters, value.notificationCategory)
    }
  }
}
