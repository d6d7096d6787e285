/*
 * Converts NotificationCategoriesFragment to and from JSON. fromJson collects the four keys into
 * nullable locals in whatever order they arrive, then builds the data class. toJson writes the
 * same four keys in RESPONSE_NAMES order. The three strings may be absent or null, while
 * disableDefaultOptIn must be present.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.missingField

object NotificationCategoriesFragmentImpl_ResponseAdapter {
  object NotificationCategoriesFragment : a<com.torvalix.app.fragment.NotificationCategoriesFragment> {
    /**
     * Each index here must match the when branch that stores its value; reordering the list
     * without the branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("description", "reference", "title",
        "disableDefaultOptIn")

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.NotificationCategoriesFragment {
      var _description: String? = null
      var _reference: String? = null
      var _title: String? = null
      // Nullable only while reading, so a key that never appeared can be told apart from a real
      // false.
      var _disableDefaultOptIn: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _reference = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _disableDefaultOptIn = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.torvalix.app.fragment.NotificationCategoriesFragment(
        description = _description,
        reference = _reference,
        title = _title,
        disableDefaultOptIn = _disableDefaultOptIn ?: missingField(reader, "disableDefaultOptIn")
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.NotificationCategoriesFragment
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("reference")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.reference)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("disableDefaultOptIn")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.disableDefaultOptIn)
    }
  }
}
