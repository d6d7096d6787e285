/*
 * Reads and writes the single optional html field of HtmlStringFragment.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import com.apollographql.apollo.api.NullableStringAdapter

object HtmlStringFragmentImpl_ResponseAdapter {
  object HtmlStringFragment : Adapter<com.torvalix.app.fragment.HtmlStringFragment> {
    val RESPONSE_NAMES: List<String> = listOf("html")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.torvalix.app.fragment.HtmlStringFragment {
      var html: String? = null
      while (true) {
        // The loop ends once selectName yields no index from the list.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> html = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is required, so an object without html, or with html set to null, gives an
      // HtmlStringFragment whose html is null rather than an error.
      return com.torvalix.app.fragment.HtmlStringFragment(
        html = html
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.torvalix.app.fragment.HtmlStringFragment,
    ) {
      // The name is written even when html is null, so the output always carries the key.
      writer.name("html")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.html)
    }
  }
}
