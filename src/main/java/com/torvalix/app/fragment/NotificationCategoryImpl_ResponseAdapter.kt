/*
 * Reads and writes NotificationCategory as a flat JSON object with three optional string keys.
 * fromJson loops over the reader, storing each recognised key in a local and leaving any key never
 * seen as null. toJson emits the three keys in list order without opening or closing the object,
 * so the caller must do that around it.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.NullableStringAdapter

object NotificationCategoryImpl_ResponseAdapter {
  object NotificationCategory : a<com.torvalix.app.fragment.NotificationCategory> {
    val RESPONSE_NAMES: List<String> = listOf("reference", "title", "description")

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.NotificationCategory {
      var _reference: String? = null
      var _title: String? = null
      var _description: String? = null
      while (true) {
        // The loop ends on any index outside 0..2, after which the collected locals are used; a
        // key repeated in the input overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _reference = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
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
      writer.name("reference")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.reference)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
