/*
 * Converts the JSON of an image enhancement fragment to and from ImageEnhancementFragment. The
 * outer adapter reads only the optional item list and passes each element to the Item adapter.
 * That adapter takes __typename on a first pass, rewinds, and lets
 * ImageEnhancementViewItemFieldImpl_ResponseAdapter parse the same object into the nested field
 * data. Writing mirrors this: the list goes under item, and each element writes __typename
 * followed by the nested adapter's fields in the same object.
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

object ImageEnhancementFragmentImpl_ResponseAdapter {
  object ImageEnhancementFragment : Adapter<com.torvalix.app.fragment.ImageEnhancementFragment> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "item"
    )

    /**
     * Nothing at this level is required. With no item key the result has item null, and null
     * elements stay in the list, so [A, null] yields a two-element list.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.ImageEnhancementFragment {
      var item: List<com.torvalix.app.fragment.ImageEnhancementFragment.Item?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // ObjectAdapter is created with buffering on so that Item.fromJson can rewind over each
          // element.
          0 -> item = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Item, true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.torvalix.app.fragment.ImageEnhancementFragment(
        item = item
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.ImageEnhancementFragment
    ) {
      writer.name("item")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Item, true)))).toJson(writer, customScalarAdapters, value.item)
    }
  }

  object Item : Adapter<com.torvalix.app.fragment.ImageEnhancementFragment.Item> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.ImageEnhancementFragment.Item {
      var __typename: String? = null
      // Any result other than index 0 ends this pass, and the remaining keys are left for the
      // nested adapter after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the same object so the field adapter sees all of its fields
      reader.rewind()
      val imageEnhancementViewItemField =
          ImageEnhancementViewItemFieldImpl_ResponseAdapter.ImageEnhancementViewItemField.fromJson(reader,
          customScalarAdapters)
      // A missing __typename fails through missingField only after the nested adapter has read the
      // object.
      return com.torvalix.app.fragment.ImageEnhancementFragment.Item(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageEnhancementViewItemField = imageEnhancementViewItemField
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.ImageEnhancementFragment.Item
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The nested adapter writes into the current object instead of under its own name.
      ImageEnhancementViewItemFieldImpl_ResponseAdapter.ImageEnhancementViewItemField.toJson(writer,
          customScalarAdapters, value.imageEnhancementViewItemField)
    }
  }
}
