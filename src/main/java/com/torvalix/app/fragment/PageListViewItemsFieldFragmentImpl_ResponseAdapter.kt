/*
 * Converts a page list-view item between GraphQL JSON and PageListViewItemsFieldFragment. fromJson
 * first scans the object for __typename and tests it against five type conditions. For each match
 * it rewinds the reader and hands the whole object to that fragment's own adapter, leaving the
 * slots that did not match null. toJson works the other way: it writes __typename, then lets each
 * non-null fragment adapter write its fields into the same object. The reader must support rewind,
 * because one object may be read several times.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes

object PageListViewItemsFieldFragmentImpl_ResponseAdapter {
  object PageListViewItemsFieldFragment : a<com.torvalix.app.fragment.PageListViewItemsFieldFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.PageListViewItemsFieldFragment {
      // Both values are read from customScalarAdapters once and passed unchanged to every
      // type-condition check below.
      val adapterContext = customScalarAdapters.deferredFragmentIdentifiers
      val scopeSchema = customScalarAdapters.falseVariables
      var __typename: String? = null
      // Only __typename is collected here; any selectName result other than 0 ends the loop, and
      // the remaining fields are read later by the fragment adapters after a rewind.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Parsing stops here when __typename is absent, because none of the type conditions can be
      // tested without it.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each fragment is read only when its type condition matches __typename.
      val pagePromoFragment = if (possibleTypes("PagePromo").evaluate(scopeSchema, __typename, adapterContext, null)) {
        // Rewinding to the object's start lets this adapter read every field, including __typename
        // and any fields an earlier fragment adapter already consumed.
        reader.rewind()
        PagePromoFragmentImpl_ResponseAdapter.PagePromoFragment.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      val pagePromoModuleFragment = if (possibleTypes("PagePromoModule").evaluate(scopeSchema, __typename, adapterContext, null)) {
        reader.rewind()
        PagePromoModuleFragmentImpl_ResponseAdapter.PagePromoModuleFragment.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      val googleDfPAdModuleFragment = if (possibleTypes("GoogleDfPAdModule").evaluate(scopeSchema, __typename, adapterContext, null)) {
        reader.rewind()
        GoogleDfPAdModuleFragmentImpl_ResponseAdapter.GoogleDfPAdModuleFragment.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      val nativoAdFragment = if (possibleTypes("NativoAd").evaluate(scopeSchema, __typename, adapterContext, null)) {
        reader.rewind()
        NativoAdFragmentImpl_ResponseAdapter.NativoAdFragment.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      // For __typename "HtmlModule" this is the only condition that holds, so the result has
      // htmlModuleFragment set and the other four slots null.
      val htmlModuleFragment = if (possibleTypes("HtmlModule").evaluate(scopeSchema, __typename, adapterContext, null)) {
        reader.rewind()
        HtmlModuleFragmentImpl_ResponseAdapter.HtmlModuleFragment.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      return com.torvalix.app.fragment.PageListViewItemsFieldFragment(
        __typename = __typename,
        pagePromoFragment = pagePromoFragment,
        pagePromoModuleFragment = pagePromoModuleFragment,
        googleDfPAdModuleFragment = googleDfPAdModuleFragment,
        nativoAdFragment = nativoAdFragment,
        htmlModuleFragment = htmlModuleFragment
      )
    }

    /**
     * No object start or end is written here, so the caller must already have opened the enclosing
     * object; fragment fields are written flat beside __typename.
     */
    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.PageListViewItemsFieldFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null slot writes nothing, so only the fragments that matched when reading reappear in
      // the output.
      if (value.pagePromoFragment != null) {
        PagePromoFragmentImpl_ResponseAdapter.PagePromoFragment.toJson(writer, customScalarAdapters, value.pagePromoFragment)
      }
      if (value.pagePromoModuleFragment != null) {
        PagePromoModuleFragmentImpl_ResponseAdapter.PagePromoModuleFragment.toJson(writer, customScalarAdapters, value.pagePromoModuleFragment)
      }
      if (value.googleDfPAdModuleFragment != null) {
        GoogleDfPAdModuleFragmentImpl_ResponseAdapter.GoogleDfPAdModuleFragment.toJson(writer, customScalarAdapters, value.googleDfPAdModuleFragment)
      }
      if (value.nativoAdFragment != null) {
        NativoAdFragmentImpl_ResponseAdapter.NativoAdFragment.toJson(writer, customScalarAdapters, value.nativoAdFragment)
      }
      if (value.htmlModuleFragment != null) {
        HtmlModuleFragmentImpl_ResponseAdapter.HtmlModuleFragment.toJson(writer, customScalarAdapters, value.htmlModuleFragment)
      }
    }
  }
}
