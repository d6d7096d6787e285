/*
 * Converts the news fragment between JSON and its data class. fromJson reads the "title" and "url"
 * keys in any order into locals, then builds the object. toJson writes both keys back in a fixed
 * order. Neither field is required, so an object with neither key yields a fragment whose two
 * fields are null.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.NullableStringAdapter

object NotARealNewsFragmentImpl_ResponseAdapter {
  object NotARealNewsFragment : a<com.torvalix.app.fragment.NotARealNewsFragment> {
    /**
     * Positions in this list are the indexes that selectName returns and that the when branches
     * match on.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "url")

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.NotARealNewsFragment {
      var _title: String? = null
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.torvalix.app.fragment.NotARealNewsFragment(
        title = _title,
        url = _url
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.NotARealNewsFragment
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
