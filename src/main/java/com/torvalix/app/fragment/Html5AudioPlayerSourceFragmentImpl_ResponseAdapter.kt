/*
 * Reads and writes one audio source's fields. fromJson fills __typename, src and type from
 * whatever keys arrive, then requires __typename. toJson writes the three keys in a fixed order.
 * Source's adapter calls both after it handles its own __typename.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter

object Html5AudioPlayerSourceFragmentImpl_ResponseAdapter {
  object Html5AudioPlayerSourceFragment : Adapter<com.torvalix.app.fragment.Html5AudioPlayerSourceFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "src",
      "type"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.Html5AudioPlayerSourceFragment {
      var __typename: String? = null
      var src: String? = null
      var type: String? = null
      // Keys may arrive in any order, and a key that repeats overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // src and type stay null both when their key is absent and when its value is null.
          1 -> src = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename is required; a missing src or type is not an error.
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return com.torvalix.app.fragment.Html5AudioPlayerSourceFragment(
        __typename = __typename,
        src = src,
        type = type
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.torvalix.app.fragment.Html5AudioPlayerSourceFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null src or type is written as an explicit null rather than skipped.
      writer.name("src")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.src)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }
}
