/*
 * Parses and writes the rich-text element fragment and each category inside it. The outer adapter
 * reads __typename and a nullable list whose items may be null. Each item goes through the inner
 * NotificationCategory adapter, which reads __typename, rewinds, and lets
 * NotificationCategoryImpl_ResponseAdapter read the category fields from that same JSON object.
 * Writing mirrors this, so an item's __typename and its category fields share one flat object.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

object NotificationCategoryRichTextElementFragmentImpl_ResponseAdapter {
  object NotificationCategory : a<com.torvalix.app.fragment.NotificationCategoryRichTextElementFragment.NotificationCategory> {
    /**
     * Only __typename is stored on the first pass; the category keys are read on the second pass
     * after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.NotificationCategoryRichTextElementFragment.NotificationCategory {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of this object so the category adapter can see reference,
      // title and description; without it the reader would already be past them. For
      // {"__typename":"A","title":"t"}, the first pass gets "A" and the second gets title "t" with
      // null reference and description.
      reader.rewind()
      val notificationCategory =
          NotificationCategoryImpl_ResponseAdapter.NotificationCategory.fromJson(reader,
          customScalarAdapters)
      return com.torvalix.app.fragment.NotificationCategoryRichTextElementFragment.NotificationCategory(
        __typename = _typename ?: missingField(reader, "__typename"),
        notificationCategory = notificationCategory
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.NotificationCategoryRichTextElementFragment.NotificationCategory
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes reference, title and description into the object that already holds __typename,
      // matching the single object that fromJson reads.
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
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The true flag on ObjectAdapter buffers each item so the rewind in the item adapter has
          // something to go back to; a JSON null list or null item becomes null.
          1 -> _notificationCategory =
              NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(NotificationCategory,
              true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.torvalix.app.fragment.NotificationCategoryRichTextElementFragment(
        __typename = _typename ?: missingField(reader, "__typename"),
        notificationCategory = _notificationCategory
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.NotificationCategoryRichTextElementFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("notificationCategory")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(NotificationCategory,
          true)))).toJson(writer, customScalarAdapters, value.notificationCategory)
    }
  }
}
