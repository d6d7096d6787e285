/*
 * Reads and writes ExternalContentFragment as JSON. fromJson collects the three fields by their
 * index in RESPONSE_NAMES, in any order, then builds the data class; toJson writes them back in
 * list order. Only __typename is required.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

object ExternalContentFragmentImpl_ResponseAdapter {
  object ExternalContentFragment : a<com.torvalix.app.fragment.ExternalContentFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "ampFallbackUrl",
      "embed",
    )

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.ExternalContentFragment {
      var __typename: String? = null
      var ampFallbackUrl: String? = null
      var embed: String? = null

      // Stops once selectName returns an index with no branch; optional fields that are absent
      // remain null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> ampFallbackUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> embed = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response without __typename fails here through missingField, while a missing
      // ampFallbackUrl or embed just stays null.
      return com.torvalix.app.fragment.ExternalContentFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        ampFallbackUrl = ampFallbackUrl,
        embed = embed
      )
    }

    /**
     * Writes into an object that is already open and always emits all three names, with JSON null
     * for an absent optional string.
     */
    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.ExternalContentFragment
    ) {
      writer.name("__typename") 
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("ampFallbackUrl") 
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ampFallbackUrl)
      writer.name("embed") 
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.embed)
    }
  }
}
