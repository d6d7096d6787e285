/*
 * Decodes and encodes NavigationItemViewItemsFieldFragment in two passes over one JSON object.
 * fromJson first scans for __typename, then, when the type check passes, rewinds and lets
 * TopNavigationItemFragment's adapter read the same object. toJson mirrors this by writing
 * __typename and then the nested fragment's fields into that object.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes

object NavigationItemViewItemsFieldFragmentImpl_ResponseAdapter {

  object NavigationItemViewItemsFieldFragment : a<com.torvalix.app.fragment.NavigationItemViewItemsFieldFragment> {
    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.NavigationItemViewItemsFieldFragment {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename is fatal because both the type check and the non-null property depend
      // on it.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The nested fragment is read again from the start only for the "NavigationItem" type
      val topNavigationItemFragment = if (possibleTypes("NavigationItem").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewinding is needed because the scan above has already consumed fields that the nested
        // adapter must see.
        reader.rewind()
        TopNavigationItemFragmentImpl_ResponseAdapter.TopNavigationItemFragment.fromJson(reader,
            customScalarAdapters)
      } else null

      return com.torvalix.app.fragment.NavigationItemViewItemsFieldFragment(
          __typename = __typename,  
          topNavigationItemFragment = topNavigationItemFragment
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.NavigationItemViewItemsFieldFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The nested fields go flat into the same object without a key of their own, and nothing is
      // written when the fragment is null.
      if (value.topNavigationItemFragment != null) {
        TopNavigationItemFragmentImpl_ResponseAdapter.TopNavigationItemFragment.toJson(writer,
            customScalarAdapters, value.topNavigationItemFragment)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
