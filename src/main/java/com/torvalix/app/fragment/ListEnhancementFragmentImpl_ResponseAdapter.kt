/*
 * Converts ListEnhancementFragment between JSON and model objects with Apollo adapters. The outer
 * adapter reads `__typename` and `item` and hands each list element to the Item adapter. Item
 * reads its own `__typename`, rewinds the reader and lets the PageListModuleFragment adapter read
 * the same JSON object again. When writing, Item's fields and the embedded fragment's fields go
 * into one shared JSON object. A missing `__typename` is reported through `missingField` on both
 * levels.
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

object ListEnhancementFragmentImpl_ResponseAdapter {
  object ListEnhancementFragment : a<com.torvalix.app.fragment.ListEnhancementFragment> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "item")

    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.ListEnhancementFragment {
      var __typename: String? = null
      var item: List<com.torvalix.app.fragment.ListEnhancementFragment.Item?>? = null
      while(true) {
        // `selectName` gives the index of a key in RESPONSE_NAMES, and the else branch ends the
        // loop once no listed key is left.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The outer NullableAdapter allows an absent or null list and the inner one allows null
          // elements. `ObjectAdapter(Item, true)` buffers each element so that Item can rewind it.
          1 -> item = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Item, true)))).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Because `missingField` throws, the `!!` below is reached only with a value.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.torvalix.app.fragment.ListEnhancementFragment(
        __typename = __typename!!,
        item = item
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.ListEnhancementFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The key is written even when `item` is null.
      writer.name("item")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Item, true)))).toJson(writer,
          customScalarAdapters, value.item)
    }
  }

  object Item : a<com.torvalix.app.fragment.ListEnhancementFragment.Item> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.ListEnhancementFragment.Item {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // read the same object again for the embedded fragment
      reader.rewind()
      // Rewinding here works only because the caller's ObjectAdapter buffered this object.
      val pageListModuleFragment = PageListModuleFragmentImpl_ResponseAdapter.PageListModuleFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.torvalix.app.fragment.ListEnhancementFragment.Item(
        __typename = __typename!!,
        pageListModuleFragment = pageListModuleFragment
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.ListEnhancementFragment.Item
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No new object is opened, so the fragment's fields sit beside `__typename` in the same JSON
      // object.
      PageListModuleFragmentImpl_ResponseAdapter.PageListModuleFragment.toJson(writer,
          customScalarAdapters, value.pageListModuleFragment)
    }
  }
}
