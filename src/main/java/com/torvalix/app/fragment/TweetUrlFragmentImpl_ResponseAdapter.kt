/*
 * Reads and writes TweetUrlFragment as JSON, requiring __typename and treating the other three
 * strings as optional. fromJson matches each name against RESPONSE_NAMES until selectName gives an
 * index outside 0..3, then builds the data class. toJson emits all four names in list order, so a
 * null optional value is written as null rather than left out.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

object TweetUrlFragmentImpl_ResponseAdapter {
  object TweetUrlFragment : a<com.torvalix.app.fragment.TweetUrlFragment> {
    /**
     * Indexes 0 to 3 in this list correspond to the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "ampFallbackUrl", "embed", "postId")

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.TweetUrlFragment {
      var __typename: String? = null
      var ampFallbackUrl: String? = null
      var embed: String? = null
      var postId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename alone uses StringAdapter instead of NullableStringAdapter, matching its non-null type in the data
          // class.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> ampFallbackUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> embed = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> postId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.torvalix.app.fragment.TweetUrlFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        ampFallbackUrl = ampFallbackUrl,
        embed = embed,
        postId = postId
      )
    }

    /**
     * Expects the writer to be inside an open object, because it adds names without calling
     * beginObject or endObject.
     */
    override fun toJson(writer: f, customScalarAdapters: p, `value`: com.torvalix.app.fragment.TweetUrlFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("ampFallbackUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ampFallbackUrl)
      writer.name("embed")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.embed)
      writer.name("postId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postId)
    }
  }
}
