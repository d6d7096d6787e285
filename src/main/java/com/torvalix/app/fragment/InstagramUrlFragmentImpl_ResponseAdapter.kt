/*
 * Converts InstagramUrlFragment to and from GraphQL JSON. fromJson matches each field name against
 * RESPONSE_NAMES by index, stores the value in a local variable, then builds the data class,
 * calling missingField if __typename never arrived. toJson writes all four fields in one fixed
 * order.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter

object InstagramUrlFragmentImpl_ResponseAdapter {
  object InstagramUrlFragment : Adapter<com.torvalix.app.fragment.InstagramUrlFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.InstagramUrlFragment {
      // Each local starts as null, so any field absent from the JSON stays null; only __typename
      // must be filled before construction.
      var __typename: String? = null
      var ampFallbackUrl: String? = null
      var embed: String? = null
      var postId: String? = null
      // Reads known fields until a name outside RESPONSE_NAMES or the end of the object
      while (true) {
        // selectName gives the key's position in RESPONSE_NAMES, so a result of 2 means the key
        // was "embed"; each branch number must match that list's order.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> ampFallbackUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> embed = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> postId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.torvalix.app.fragment.InstagramUrlFragment(
         __typename = __typename ?: missingField(reader, "__typename"),
         ampFallbackUrl = ampFallbackUrl,
         embed = embed,
         postId = postId
      )
    }

    /**
     * No beginObject or endObject call appears here, so the caller must open and close the
     * enclosing object; absent optional fields are written as explicit nulls.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.torvalix.app.fragment.InstagramUrlFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("ampFallbackUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ampFallbackUrl)
      writer.name("embed")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.embed)
      writer.name("postId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postId)
    }

    /**
     * The order of this list sets the indices that fromJson switches on.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "ampFallbackUrl", "embed", "postId")
  }
}
