/*
 * Reads and writes a BasicRteFragment whose contents depend on the JSON object's __typename.
 * fromJson first scans the object for __typename alone and throws an IllegalStateException if it
 * is absent. It then tests the type name against HtmlString and against LinkEnhancement, and for
 * each match rewinds the reader and lets that fragment's adapter read the same object again, so
 * one object can fill both fragments, one, or neither. toJson writes __typename and then the
 * fields of each non-null fragment into the same object.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes

public object BasicRteFragmentImpl_ResponseAdapter {
  public object BasicRteFragment : a<com.torvalix.app.fragment.BasicRteFragment> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.BasicRteFragment {
      // Both sets from customScalarAdapters are handed to each evaluate call below along with the
      // type name.
      val subtypes = customScalarAdapters.deferredFragmentIdentifiers
      val possibleTypes = customScalarAdapters.falseVariables
      var __typename: String? = null
      var htmlStringFragment: HtmlStringFragment? = null
      var linkEnhancementFragment: LinkEnhancementFragment? = null

      flowControl@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@flowControl
        }
      }

      check(__typename != null) { "__typename was not found" }
      // True when the __typename read above matches the HtmlString condition; a non-match leaves
      // htmlStringFragment null.
      if (possibleTypes("HtmlString").evaluate(possibleTypes, __typename, subtypes, null)) {
        // Start internal field HtmlStringFragment
        reader.rewind()
        htmlStringFragment = HtmlStringFragmentImpl_ResponseAdapter.HtmlStringFragment.fromJson(reader, customScalarAdapters = customScalarAdapters)
        // End internal field HtmlStringFragment
      }

      // Checked independently of the HtmlString test, so the reader may be rewound a second time
      // for the same object.
      if (possibleTypes("LinkEnhancement").evaluate(possibleTypes, __typename, subtypes, null)) {
        // Start internal field LinkEnhancementFragment
        reader.rewind()
        linkEnhancementFragment = LinkEnhancementFragmentImpl_ResponseAdapter.LinkEnhancementFragment.fromJson(reader, customScalarAdapters = customScalarAdapters)
        // End internal field LinkEnhancementFragment
      }

      return com.torvalix.app.fragment.BasicRteFragment(
        __typename = __typename,
        htmlStringFragment = htmlStringFragment,
        linkEnhancementFragment = linkEnhancementFragment
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.BasicRteFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Null fragments are skipped entirely, so no keys are written for them.
      if (value.htmlStringFragment != null) {
        HtmlStringFragmentImpl_ResponseAdapter.HtmlStringFragment.toJson(writer, customScalarAdapters, value.htmlStringFragment)
      }
      if (value.linkEnhancementFragment != null) {
        LinkEnhancementFragmentImpl_ResponseAdapter.LinkEnhancementFragment.toJson(writer, customScalarAdapters, value.linkEnhancementFragment)
      }
    }
  }
}
