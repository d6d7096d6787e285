/*
 * Converts JSON for HtmlModuleEnhancementFragment and its nested Item entries to and from Kotlin
 * objects, and hands the HTML module fields of each entry to
 * HtmlModuleFragmentImpl_ResponseAdapter. The outer adapter reads __typename and an item list
 * whose elements go through the Item adapter. Item reads its own __typename, rewinds the reader
 * and passes the same JSON object to the HTML module adapter. Writing mirrors this: Item writes
 * __typename and then lets the nested adapter add its fields to the same object.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

object HtmlModuleEnhancementFragmentImpl_ResponseAdapter {
  object HtmlModuleEnhancementFragment : Adapter<com.torvalix.app.fragment.HtmlModuleEnhancementFragment> {
    /**
     * Position in this list is the index selectName returns, so it must match the branch numbers
     * in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "item")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.torvalix.app.fragment.HtmlModuleEnhancementFragment {
      var __typename: String? = null
      var item: List<com.torvalix.app.fragment.HtmlModuleEnhancementFragment.Item?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The true flag makes ObjectAdapter buffer each entry, and the rewind inside
          // Item.fromJson depends on that buffering.
          1 -> item = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Item, true))))
                  .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField never returns normally, which is what lets __typename be passed below as a
      // non-null String.
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      // Null entries are dropped while a null list stays null, so a list of A, null, B becomes A,
      // B.
      return com.torvalix.app.fragment.HtmlModuleEnhancementFragment(
        __typename = __typename,
        item = item?.filterNotNull()
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.torvalix.app.fragment.HtmlModuleEnhancementFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("item")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Item, true)))).toJson(writer,
              customScalarAdapters, value.item)
    }
  }

  object Item : Adapter<com.torvalix.app.fragment.HtmlModuleEnhancementFragment.Item> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.torvalix.app.fragment.HtmlModuleEnhancementFragment.Item {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment adapter reads the same object again from its start
      reader.rewind()
      // The result is built from the whole object, so the Item keeps both its own __typename and
      // every HTML module field.
      val htmlModuleFragment = HtmlModuleFragmentImpl_ResponseAdapter.HtmlModuleFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return com.torvalix.app.fragment.HtmlModuleEnhancementFragment.Item(
        __typename = __typename,
        htmlModuleFragment = htmlModuleFragment
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.torvalix.app.fragment.HtmlModuleEnhancementFragment.Item,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      HtmlModuleFragmentImpl_ResponseAdapter.HtmlModuleFragment.toJson(writer,
              customScalarAdapters, value.htmlModuleFragment)
    }
  }
}
