/*
 * Converts JSON for the HTML5 audio player fragment to and from Kotlin objects.
 * Html5AudioPlayerFragment.fromJson reads __typename and a sources list, and hands each non-null
 * entry to Source.fromJson. Source.fromJson reads that entry's __typename, rewinds, and lets the
 * source-fragment adapter read the same object again for src and type. Writing follows the same
 * nesting, and Source.toJson passes everything except its own __typename to the source-fragment
 * adapter.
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

object Html5AudioPlayerFragmentImpl_ResponseAdapter {
  object Source : Adapter<com.torvalix.app.fragment.Html5AudioPlayerFragment.Source> {
    /**
     * fromJson assigns a field by its index in this list; any selectName result other than 0
     * leaves the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.Html5AudioPlayerFragment.Source {
      // Stays null unless the key is read, and the check after parsing relies on that.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's own fields are read again from the start of the same object
      reader.rewind()
      val html5AudioPlayerSourceFragment =
          Html5AudioPlayerSourceFragmentImpl_ResponseAdapter.Html5AudioPlayerSourceFragment.fromJson(reader, customScalarAdapters)

      // The source-fragment adapter also requires __typename and runs first, so a missing key is
      // reported there before this check is reached.
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      // missingField does not return, so __typename is non-null by this point.
      return com.torvalix.app.fragment.Html5AudioPlayerFragment.Source(
        __typename = __typename,
        html5AudioPlayerSourceFragment = html5AudioPlayerSourceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.torvalix.app.fragment.Html5AudioPlayerFragment.Source
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The source-fragment adapter writes __typename again, so the written object holds that key
      // twice, followed by src and type.
      Html5AudioPlayerSourceFragmentImpl_ResponseAdapter.Html5AudioPlayerSourceFragment.toJson(writer, customScalarAdapters, value.html5AudioPlayerSourceFragment)
    }
  }

  object Html5AudioPlayerFragment : Adapter<com.torvalix.app.fragment.Html5AudioPlayerFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "sources"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.Html5AudioPlayerFragment {
      var __typename: String? = null
      var sources: List<com.torvalix.app.fragment.Html5AudioPlayerFragment.Source?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // A missing or null sources stays null, and a null list entry is dropped below; Source
          // objects are buffered so the rewind in Source.fromJson can work.
          1 -> sources = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Source, true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      // Null entries are dropped, so [A, null, B] becomes [A, B], while a null list stays null.
      return com.torvalix.app.fragment.Html5AudioPlayerFragment(
        __typename = __typename,
        sources = sources?.filterNotNull()
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.torvalix.app.fragment.Html5AudioPlayerFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("sources")
      // Entries dropped on read are not restored, and a null sources value is written as an
      // explicit null.
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Source, true)))).toJson(writer, customScalarAdapters, value.sources)
    }
  }
}
