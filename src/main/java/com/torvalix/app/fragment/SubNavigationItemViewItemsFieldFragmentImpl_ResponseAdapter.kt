/*
 * Reads and writes one sub-navigation item whose link data is present only when its __typename is
 * "NavigationLink". fromJson scans for __typename and fails if it is missing. On a match it
 * rewinds and hands the whole object to the NavigationLink fragment adapter. toJson writes
 * __typename and, when the fragment is set, its fields into the same open object.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes

object SubNavigationItemViewItemsFieldFragmentImpl_ResponseAdapter {
  object SubNavigationItemViewItemsFieldFragment :
      a<com.torvalix.app.fragment.SubNavigationItemViewItemsFieldFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.SubNavigationItemViewItemsFieldFragment {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }



      // The fragment re-reads the object from its start when its type condition matches.
      var navigationLinkFragment: NavigationLinkFragment? = null
      // Only an exact "NavigationLink" matches; any other type still parses, returning just
      // __typename with a null fragment.
      if (possibleTypes("NavigationLink").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewinding is required because the scan above has already moved past the object's names.
        reader.rewind()
        navigationLinkFragment =
            NavigationLinkFragmentImpl_ResponseAdapter.NavigationLinkFragment.fromJson(reader, customScalarAdapters)
      }




      return com.torvalix.app.fragment.SubNavigationItemViewItemsFieldFragment(
        __typename = __typename,
        navigationLinkFragment = navigationLinkFragment
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.SubNavigationItemViewItemsFieldFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null fragment writes nothing further, so the output holds only __typename and reads back
      // as a null fragment.
      if (value.navigationLinkFragment != null) {
        NavigationLinkFragmentImpl_ResponseAdapter.NavigationLinkFragment.toJson(writer,
            customScalarAdapters, value.navigationLinkFragment)
      }
    }
  }
}
