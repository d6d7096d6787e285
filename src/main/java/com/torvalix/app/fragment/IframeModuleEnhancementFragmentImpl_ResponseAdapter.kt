/*
 * Converts the JSON of an iframe-module enhancement fragment to its Kotlin object and back. The
 * outer adapter reads __typename and an optional item list, and hands each element to the Item
 * adapter. Item reads its own __typename, rewinds, and lets
 * IFrameModuleFragmentImpl_ResponseAdapter parse the same object into the nested fragment. Writing
 * follows the same path, with each item's __typename written before the nested fragment's fields.
 * Item parsing needs a buffered object, and the outer adapter supplies one.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter

object IframeModuleEnhancementFragmentImpl_ResponseAdapter {
  object IframeModuleEnhancementFragment : Adapter<com.torvalix.app.fragment.IframeModuleEnhancementFragment> {
    /**
     * The order of this list fixes the indices that selectName returns and the when branches match
     * on, so reordering it means renumbering the branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "item"
    )

    /**
     * Reads fields until selectName gives a result outside the list, then builds the object at
     * once. A missing __typename fails through missingField, and a missing item leaves item null.
     * For example, items [A, null, B] come out as [A, B]. The true flag on ObjectAdapter buffers
     * each element, and that buffering is what lets Item.fromJson rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.IframeModuleEnhancementFragment {
      var __typename: String? = null
      var item: List<com.torvalix.app.fragment.IframeModuleEnhancementFragment.Item?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each element goes through the Item adapter, and a null element is dropped below.
          1 -> item = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Item, true)))).fromJson(reader, customScalarAdapters)
          else ->
            return com.torvalix.app.fragment.IframeModuleEnhancementFragment(
              __typename = __typename ?: missingField(reader, "__typename"),
              item = item?.filterNotNull()
            )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.IframeModuleEnhancementFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("item")
      // Null elements are no longer present by this point, since reading filtered them out.
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Item, true)))).toJson(writer, customScalarAdapters, value.item)
    }
  }

  object Item : Adapter<com.torvalix.app.fragment.IframeModuleEnhancementFragment.Item> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.IframeModuleEnhancementFragment.Item {
      var __typename: String? = null
      // The first pass picks out only __typename and leaves the other keys for the nested fragment
      // adapter.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the same object so the fragment adapter sees all of its fields
      reader.rewind()
      val iFrameModuleFragment =
          IFrameModuleFragmentImpl_ResponseAdapter.IFrameModuleFragment.fromJson(reader,
          customScalarAdapters)
      // missingField is reached only after the nested adapter has already read the whole object.
      return com.torvalix.app.fragment.IframeModuleEnhancementFragment.Item(
        __typename = __typename ?: missingField(reader, "__typename"),
        iFrameModuleFragment = iFrameModuleFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.IframeModuleEnhancementFragment.Item
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The nested fragment's fields go into the same JSON object right after __typename, so no
      // separate name is written for them.
      IFrameModuleFragmentImpl_ResponseAdapter.IFrameModuleFragment.toJson(writer,
          customScalarAdapters, value.iFrameModuleFragment)
    }
  }
}
