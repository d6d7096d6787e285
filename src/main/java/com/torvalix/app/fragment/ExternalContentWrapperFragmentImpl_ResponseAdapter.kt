/*
 * Turns a JSON object holding __typename and a nullable item list into an
 * ExternalContentWrapperFragment, and writes one back out. The outer adapter reads the list
 * through ObjectAdapter with buffering on, so each entry reaches Item as a rewindable object. Item
 * takes the entry's __typename, then hands the whole entry to the view item field fragment
 * adapter, which picks the sub-fragments by that type name. Neither adapter opens or closes the
 * entry objects itself, because ObjectAdapter does that around them.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

object ExternalContentWrapperFragmentImpl_ResponseAdapter {

    object ExternalContentWrapperFragment : Adapter<com.torvalix.app.fragment.ExternalContentWrapperFragment> {
        /**
         * The order sets the indices that selectName returns: 0 is __typename and 1 is item.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename", "item")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.ExternalContentWrapperFragment {
          var __typename: String? = null
          var item: List<com.torvalix.app.fragment.ExternalContentWrapperFragment.Item?>? = null
          while (true) {
            // Each pass reads one listed field, so fields may come in any order; the loop stops on
            // any index other than 0 or 1.
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              // The list, and each entry in it, may be null; a null entry is dropped below, so
              // "item": [null] reads as an empty list.
              1 -> item = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Item, true))))
                  .fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // A missing __typename makes missingField fail the read, while a missing item key simply
          // leaves item null.
          return com.torvalix.app.fragment.ExternalContentWrapperFragment(
            __typename = __typename ?: missingField(reader, "__typename"),
            item = item?.filterNotNull()
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: com.torvalix.app.fragment.ExternalContentWrapperFragment
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.name("item")
          // Uses the same adapter chain as the read, so a null list is written as JSON null and
          // the buffered ObjectAdapter adds the braces around each entry.
          NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Item, true)))).toJson(
              writer,
              customScalarAdapters,
              value.item
          )

        }
      }

    /**
     * Reads one list entry. It calls rewind, so it must be reached through a buffered
     * ObjectAdapter, as the item field above does.
     */
    object Item : Adapter<com.torvalix.app.fragment.ExternalContentWrapperFragment.Item> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.ExternalContentWrapperFragment.Item {
          var __typename: String? = null
          // The loop runs through the entry's fields until selectName gives no listed name, which
          // is why the reader has to go back to the start before the fragment adapter reads.
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // The fragment reads the same object again from its start.
          reader.rewind()
          val externalContentWrapperViewItemFieldFragment =             ExternalContentWrapperViewItemFieldFragmentImpl_ResponseAdapter.ExternalContentWrapperViewItemFieldFragment.fromJson(reader,
              customScalarAdapters)
          return com.torvalix.app.fragment.ExternalContentWrapperFragment.Item(
            __typename = __typename ?: missingField(reader, "__typename"),
            externalContentWrapperViewItemFieldFragment =             externalContentWrapperViewItemFieldFragment
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: com.torvalix.app.fragment.ExternalContentWrapperFragment.Item
        ) {
          // Writes this entry's __typename, then lets the fragment adapter add its own fields into
          // the same object.
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          ExternalContentWrapperViewItemFieldFragmentImpl_ResponseAdapter.ExternalContentWrapperViewItemFieldFragment.toJson(writer,
              customScalarAdapters, value.externalContentWrapperViewItemFieldFragment)

        }
      }
}
