/*
 * Converts JSON to and from CarouselEnhancementFragment and its items. The outer adapter reads
 * __typename and the item list, and each element goes through ObjectAdapter to Item. Item reads
 * its __typename, rewinds, and reads the same object again with CarouselFragment's adapter. On
 * write, Item puts its __typename and then CarouselFragment's fields into a single object.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter

object CarouselEnhancementFragmentImpl_ResponseAdapter {

  object CarouselEnhancementFragment : Adapter<com.torvalix.app.fragment.CarouselEnhancementFragment> {
    /**
     * These indices must match the when branches in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "item"
    )

    /**
     * Loops until selectName returns an index outside the names list. item stays null when the
     * field is absent, and a missing __typename fails through missingField.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.CarouselEnhancementFragment {
      var _reader = reader

      var __typename: String? = null
      var item: List<com.torvalix.app.fragment.CarouselEnhancementFragment.Item>? = null
      while (true) {
        when (_reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(_reader, customScalarAdapters)
          // The list and its elements are both wrapped in nullable; a null entry is dropped, as
          // the model's list holds no nulls.
          1 -> item = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Item, true)))).fromJson(_reader, customScalarAdapters)?.filterNotNull()
          else -> break
        }
      }
      return com.torvalix.app.fragment.CarouselEnhancementFragment(
        __typename = __typename ?: missingField(_reader, "__typename"),
        item = item
      )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: com.torvalix.app.fragment.CarouselEnhancementFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("item")
      // Mirrors the read: a null list is written as null, and each item goes through the same
      // ObjectAdapter(Item, true) chain.
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Item, true)))).toJson(writer, customScalarAdapters, value.item)
    }
  }

  /**
   * Item is passed to ObjectAdapter with true as its second argument. Its fromJson rewinds the
   * reader, so the object must be readable a second time.
   */
  object Item : Adapter<com.torvalix.app.fragment.CarouselEnhancementFragment.Item> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Reads the object in two passes. The first pass matches only __typename. After the rewind,
     * CarouselFragment's adapter starts again from the object's first field.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.CarouselEnhancementFragment.Item {
      var _reader = reader

      var __typename: String? = null
      while (true) {
        when (_reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(_reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again as a CarouselFragment
      _reader.rewind()
      val carouselFragment = CarouselFragmentImpl_ResponseAdapter.CarouselFragment.fromJson(_reader, customScalarAdapters)
      return com.torvalix.app.fragment.CarouselEnhancementFragment.Item(
        __typename = __typename ?: missingField(_reader, "__typename"),
        carouselFragment = carouselFragment
      )
    }

    /**
     * Writes __typename, then passes the same open writer to CarouselFragment's adapter, so both
     * sets of fields land in one object. There is no beginObject or endObject here.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.torvalix.app.fragment.CarouselEnhancementFragment.Item
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CarouselFragmentImpl_ResponseAdapter.CarouselFragment.toJson(writer, customScalarAdapters, value.carouselFragment)
    }
  }
}
