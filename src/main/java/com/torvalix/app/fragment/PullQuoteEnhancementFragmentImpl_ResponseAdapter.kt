/*
 * Maps PullQuoteEnhancementFragment to and from JSON. __typename is required, while attribution
 * and quote are optional lists of optional strings. Both lists are read and written through the
 * same NullableAdapter(ListAdapter(NullableStringAdapter)) chain, so null is allowed both for a
 * whole list and for each element.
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

object PullQuoteEnhancementFragmentImpl_ResponseAdapter {
  object PullQuoteEnhancementFragment :
      Adapter<com.torvalix.app.fragment.PullQuoteEnhancementFragment> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "attribution", "quote")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.PullQuoteEnhancementFragment {
      var __typename: String? = null
      var attribution: List<String?>? = null
      var quote: List<String?>? = null
      // selectName returns the field's index in RESPONSE_NAMES, so 0, 1 or 2; anything else ends
      // the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // For example, ["a", null] becomes listOf("a", null), while a JSON null leaves the list
          // null, just as an absent field does.
          1 -> attribution =
              NullableAdapter(ListAdapter(NullableStringAdapter)).fromJson(reader,
                  customScalarAdapters)
          2 -> quote =
              NullableAdapter(ListAdapter(NullableStringAdapter)).fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      // Only __typename is enforced here; missingField throws if it never arrived.
      return com.torvalix.app.fragment.PullQuoteEnhancementFragment(
          __typename = __typename ?: missingField(reader, "__typename"),
          attribution = attribution,
          quote = quote)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.PullQuoteEnhancementFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("attribution")
      // A null list is written as JSON null rather than left out.
      NullableAdapter(ListAdapter(NullableStringAdapter)).toJson(writer,
          customScalarAdapters, value.attribution)
      writer.name("quote")
      NullableAdapter(ListAdapter(NullableStringAdapter)).toJson(writer,
          customScalarAdapters, value.quote)
    }
  }
}
