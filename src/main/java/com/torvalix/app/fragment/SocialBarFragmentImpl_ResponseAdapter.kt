/*
 * Converts SocialBarFragment to and from JSON. The outer adapter reads the items array and hands
 * each element to the Item adapter, which reads __typename, rewinds and lets the
 * SocialLinkFragment adapter read the same object. Writing follows the same path, emitting items
 * and, per element, __typename followed by the link fields in one object.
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

public object SocialBarFragmentImpl_ResponseAdapter {
  /**
   * Every element gets a SocialLinkFragment, with no type test on __typename.
   */
  public object Item : Adapter<com.torvalix.app.fragment.SocialBarFragment.Item> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.SocialBarFragment.Item {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename_0 = __typename
      // Rewinding works because ObjectAdapter buffers each element, so the link adapter reads from
      // the start of the element; a missing __typename only surfaces after that read, through
      // missingField below.
      reader.rewind()
      val socialLinkFragment =
          SocialLinkFragmentImpl_ResponseAdapter.SocialLinkFragment.fromJson(reader,
          customScalarAdapters)

      return com.torvalix.app.fragment.SocialBarFragment.Item(
        __typename = __typename_0 ?: missingField(reader, "__typename"),
        socialLinkFragment = socialLinkFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.SocialBarFragment.Item
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SocialLinkFragmentImpl_ResponseAdapter.SocialLinkFragment.toJson(writer,
          customScalarAdapters, value.socialLinkFragment)
    }
  }

  public object SocialBarFragment : Adapter<com.torvalix.app.fragment.SocialBarFragment> {
    public val RESPONSE_NAMES: List<String> = listOf("items")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.SocialBarFragment {
      var items: List<com.torvalix.app.fragment.SocialBarFragment.Item?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Null elements are kept as they are, unlike the lists in SearchResultsModule, so
          // callers must handle null entries.
          0 -> items = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Item, true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An absent items key and an explicit null both give items = null.
      return com.torvalix.app.fragment.SocialBarFragment(
        items = items
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.SocialBarFragment
    ) {
      writer.name("items")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Item, true)))).toJson(writer,
          customScalarAdapters, value.items)
    }
  }
}
