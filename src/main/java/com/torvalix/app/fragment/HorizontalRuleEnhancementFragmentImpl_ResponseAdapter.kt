/*
 * Reads and writes the two fields of this fragment, __typename and markup, to and from JSON.
 * fromJson collects keys in any order until selectName gives an index outside the name list. It
 * then rejects the object if __typename never arrived and keeps markup as read, null entries
 * included. toJson writes both names and values, in list order, into an object the caller has
 * opened.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

public object HorizontalRuleEnhancementFragmentImpl_ResponseAdapter {
  public object HorizontalRuleEnhancementFragment : Adapter<com.torvalix.app.fragment.HorizontalRuleEnhancementFragment> {
    /**
     * Indices 0 and 1 here must stay in step with the when branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "markup"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.HorizontalRuleEnhancementFragment {
      var __typename: String? = null
      var markup: List<String?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null gives a null list, and each element may be null, so ["a", null] stays a
          // list of two entries.
          1 -> markup =
              NullableAdapter(ListAdapter(NullableStringAdapter)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required field: without __typename no fragment is returned, even if markup was read.
      if (__typename == null) {
        missingField(reader, "__typename")
        throw NullPointerException()
      }
      return com.torvalix.app.fragment.HorizontalRuleEnhancementFragment(
        __typename = __typename,
        markup = markup
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.torvalix.app.fragment.HorizontalRuleEnhancementFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("markup")
      NullableAdapter(ListAdapter(NullableStringAdapter)).toJson(writer, customScalarAdapters, value.markup)
    }
  }
}
