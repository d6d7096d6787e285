/*
 * Converts a FacebookUrl JSON object to FacebookUrlFragment and back. Reading accepts the four
 * listed fields in any order, requires __typename and leaves any absent string field null. Writing
 * always emits all four keys, in a fixed order.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

object FacebookUrlFragmentImpl_ResponseAdapter {

    object FacebookUrlFragment : Adapter<com.torvalix.app.fragment.FacebookUrlFragment> {
        /**
         * The index in this list is what selectName returns, matching the when branches below.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename", "ampFallbackUrl", "embed",
            "postUrl")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.FacebookUrlFragment {
          var __typename: String? = null
          var ampFallbackUrl: String? = null
          var embed: String? = null
          var postUrl: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              // A JSON null and an absent key both end up as null.
              1 -> ampFallbackUrl = NullableStringAdapter.fromJson(reader,
                  customScalarAdapters)
              2 -> embed = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              3 -> postUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // For example, an object with only __typename and postUrl gives null ampFallbackUrl and
          // embed. A missing __typename makes missingField fail the read.
          return com.torvalix.app.fragment.FacebookUrlFragment(
            __typename = __typename ?: missingField(reader, "__typename"),
            ampFallbackUrl = ampFallbackUrl,
            embed = embed,
            postUrl = postUrl
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: com.torvalix.app.fragment.FacebookUrlFragment
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          // Null fields are still written, as JSON null, so every value produces the same set of
          // keys.
          writer.name("ampFallbackUrl")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.ampFallbackUrl)
          writer.name("embed")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.embed)
          writer.name("postUrl")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.postUrl)
        }
      }
}
