/*
 * Reads and writes PagePromoEnhancementFragment JSON field by field, passing each entry of the
 * item list to the nested Item adapter. Item reads its __typename, rewinds, and then parses the
 * same object again as a PagePromoModuleFragment. Because of that second read, Item depends on the
 * buffered object that ObjectAdapter sets up.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

object PagePromoEnhancementFragmentImpl_ResponseAdapter {
  object PagePromoEnhancementFragment : a<com.torvalix.app.fragment.PagePromoEnhancementFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "appPromoModuleStyle",
      "item"
    )

    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.PagePromoEnhancementFragment {
      // Each field starts null and is filled whenever selectName finds it, so the fields may
      // arrive in any order; only __typename is required.
      var __typename: String? = null
      var appPromoModuleStyle: String? = null
      var item: List<com.torvalix.app.fragment.PagePromoEnhancementFragment.Item?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> appPromoModuleStyle = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // The list and each of its entries may be null. The true argument makes ObjectAdapter
          // buffer each object, which is what lets Item rewind it.
          2 -> item = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Item, true)))).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // missingField ends parsing with an error if __typename never appeared; appPromoModuleStyle
      // and item may stay null.
      return com.torvalix.app.fragment.PagePromoEnhancementFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        appPromoModuleStyle = appPromoModuleStyle,
        item = item
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.PagePromoEnhancementFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("appPromoModuleStyle")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.appPromoModuleStyle)
      // All three names are always written, so null values come out as explicit JSON nulls.
      writer.name("item")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Item, true)))).toJson(writer,
          customScalarAdapters, value.item)
    }
  }

  /**
   * Item has no type condition, so every entry is parsed as a PagePromoModuleFragment.
   */
  object Item : a<com.torvalix.app.fragment.PagePromoEnhancementFragment.Item> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.PagePromoEnhancementFragment.Item {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind returns to the item's first field, so the fragment adapter sees the whole object
      // rather than only what follows the loop's stopping point.
      reader.rewind()
      val pagePromoModuleFragment = PagePromoModuleFragmentImpl_ResponseAdapter.PagePromoModuleFragment.fromJson(reader, customScalarAdapters)
      return com.torvalix.app.fragment.PagePromoEnhancementFragment.Item(
        __typename = __typename ?: missingField(reader, "__typename"),
        pagePromoModuleFragment = pagePromoModuleFragment
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.PagePromoEnhancementFragment.Item,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object right after __typename, not under a name of
      // their own.
      PagePromoModuleFragmentImpl_ResponseAdapter.PagePromoModuleFragment.toJson(writer, customScalarAdapters, value.pagePromoModuleFragment)
    }
  }
}
