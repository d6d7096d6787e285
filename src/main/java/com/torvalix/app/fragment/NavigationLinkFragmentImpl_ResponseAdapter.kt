/*
 * Converts NavigationLinkFragment values to and from JSON for Apollo, one field at a time.
 * fromJson reads named fields from a JsonReader object the caller has already opened into local
 * variables, then builds the data class once no listed name remains. toJson writes the same twelve
 * names, in the same order, into a JsonWriter object the caller has already opened. Every field
 * goes through a nullable adapter, so a missing or null value stays null and does not fail.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter

object NavigationLinkFragmentImpl_ResponseAdapter {
  object NavigationLinkFragment : a<com.torvalix.app.fragment.NavigationLinkFragment> {
    /**
     * The position of each name in this list is the index selectName returns, so the when branches
     * in fromJson depend on this exact order. Inserting or reordering a name would send every
     * later field to the wrong variable.
     */
    val RESPONSE_NAMES: List<String> = listOf<String>(
        "contentId",
        "count",
        "description",
        "graphqlPath",
        "graphqlQueryType",
        "href",
        "iconUrl",
        "isActive",
        "itemType",
        "status",
        "target",
        "text"
    )

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.NavigationLinkFragment {
      // Each local starts as null, so any field absent from the input ends up null in the result.
      // For example, {"count": 3, "isActive": true} gives count 3.0, isActive true and the other
      // ten fields null.
      var _contentId: String? = null
      var _count: Double? = null
      var _description: String? = null
      var _graphqlPath: String? = null
      var _graphqlQueryType: String? = null
      var _href: String? = null
      var _iconUrl: String? = null
      var _isActive: Boolean? = null
      var _itemType: String? = null
      var _status: String? = null
      var _target: String? = null
      var _text: String? = null
      while (true) {
        // The loop keeps going until selectName returns an index outside 0 to 11, which reaches
        // the break. If the same name appears twice, the later value overwrites the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _contentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // NullableDoubleAdapter reads the number as a Double, so an integer count such as 3
          // comes back as 3.0.
          1 -> _count = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _graphqlPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _graphqlQueryType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _isActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> _itemType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _target = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.torvalix.app.fragment.NavigationLinkFragment(
        contentId = _contentId,
        count = _count,
        description = _description,
        graphqlPath = _graphqlPath,
        graphqlQueryType = _graphqlQueryType,
        href = _href,
        iconUrl = _iconUrl,
        isActive = _isActive,
        itemType = _itemType,
        status = _status,
        target = _target,
        text = _text
      )
    }

    /**
     * Writes every field, including null ones, which come out as explicit JSON nulls. It emits no
     * beginObject or endObject, so the caller must wrap these twelve name-value pairs in an
     * object.
     */
    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.NavigationLinkFragment
    ) {
      writer.name("contentId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentId)
      writer.name("count")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.count)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("graphqlPath")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.graphqlPath)
      writer.name("graphqlQueryType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.graphqlQueryType)
      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
      writer.name("iconUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
      writer.name("isActive")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("itemType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.itemType)
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("target")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.target)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }
}
