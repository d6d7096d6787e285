/*
 * Converts a rich-text heading fragment between JSON and its Kotlin data object through Apollo's
 * Adapter contract. fromJson reads the fields named in RESPONSE_NAMES into locals until selectName
 * stops matching, then builds the object, failing if the type name never appeared. toJson writes
 * the same two keys back in a fixed order.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

public object RichTextHeadingEnhancementFragmentImpl_ResponseAdapter {
  public object RichTextHeadingEnhancementFragment :
      Adapter<com.torvalix.app.fragment.RichTextHeadingEnhancementFragment> {
    /**
     * selectName returns a position in this list, so entry 0 must stay __typename and entry 1 must
     * stay htmlText to match the when branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "htmlText"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.RichTextHeadingEnhancementFragment {
      var __typename: String? = null
      var htmlText: List<String?>? = null
      // Any selectName result other than 0 or 1 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The list itself may be null, and so may each entry; for example ["Intro", null] stays
          // a two-element list.
          1 -> htmlText = NullableAdapter(ListAdapter(NullableStringAdapter)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when __typename was never read, while an absent htmlText simply stays
      // null.
      return com.torvalix.app.fragment.RichTextHeadingEnhancementFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        htmlText = htmlText
      )
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.RichTextHeadingEnhancementFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("htmlText")
      // The key is written even when the value is null, so the output always carries both names.
      NullableAdapter(ListAdapter(NullableStringAdapter)).toJson(writer, customScalarAdapters, value.htmlText)
    }
  }
}
