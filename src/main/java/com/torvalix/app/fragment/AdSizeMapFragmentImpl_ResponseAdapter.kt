/*
 * Converts AdSizeMapFragment values to and from JSON field by field. The outer adapter reads the
 * two top-level fields and passes each adSizes element to the nested AdSize adapter. That adapter
 * picks out __typename, rewinds to the start of the same object and lets
 * AdSizeFragmentImpl_ResponseAdapter read it again in full. Neither adapter opens or closes an
 * object, so the caller must already have the reader or writer inside one.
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

object AdSizeMapFragmentImpl_ResponseAdapter {
  object AdSizeMapFragment : a<com.torvalix.app.fragment.AdSizeMapFragment> {
    /**
     * Index order matches the when branches: selectName result 0 means minimumWindowSize and 1
     * means adSizes.
     */
    val RESPONSE_NAMES = listOf<String>("minimumWindowSize", "adSizes")

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.AdSizeMapFragment {
      var minimumWindowSize: String? = null
      // Absent fields stay null, so "adSizes": [null, {…}] gives a two-element list with a null
      // first entry, while no adSizes key leaves the list itself null.
      var adSizes: List<com.torvalix.app.fragment.AdSizeMapFragment.AdSize?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> minimumWindowSize = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable list of nullable, buffered AdSize objects
          1 -> adSizes = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(AdSize, true)))).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.torvalix.app.fragment.AdSizeMapFragment(
        minimumWindowSize = minimumWindowSize,
        adSizes = adSizes
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.AdSizeMapFragment
    ) {
      writer.name("minimumWindowSize")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.minimumWindowSize)
      writer.name("adSizes")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(AdSize, true)))).toJson(writer, customScalarAdapters,
          value.adSizes)
    }
  }

  object AdSize : a<com.torvalix.app.fragment.AdSizeMapFragment.AdSize> {
    val RESPONSE_NAMES = listOf<String>("__typename")

    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.AdSizeMapFragment.AdSize {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind only works because the parent reads each element with a buffered ObjectAdapter; it
      // lets the fragment adapter see the fields this loop already consumed.
      reader.rewind()
      val adSizeFragment = AdSizeFragmentImpl_ResponseAdapter.AdSizeFragment.fromJson(reader,
          customScalarAdapters)
      return com.torvalix.app.fragment.AdSizeMapFragment.AdSize(
        __typename = __typename ?: missingField(reader, "__typename"),
        adSizeFragment = adSizeFragment
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.AdSizeMapFragment.AdSize
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields go into the same object right after __typename, mirroring how fromJson
      // reads both from one object.
      AdSizeFragmentImpl_ResponseAdapter.AdSizeFragment.toJson(writer, customScalarAdapters,
          value.adSizeFragment)
    }
  }
}
