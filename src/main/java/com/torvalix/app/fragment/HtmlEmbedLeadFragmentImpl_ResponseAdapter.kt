/*
 * Reads and writes the HTML embed lead fragment's five nullable strings. fromJson fills each field
 * by the index of its key. No field is required, so it never calls missingField, and absent keys
 * just leave null. toJson writes all five keys in list order.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import com.apollographql.apollo.api.NullableStringAdapter

object HtmlEmbedLeadFragmentImpl_ResponseAdapter {
  object HtmlEmbedLeadFragment : Adapter<com.torvalix.app.fragment.HtmlEmbedLeadFragment> {
    /**
     * Positions matter: when branches 0 to 4 map to these names in this order, so reordering the
     * list without the branches mixes up fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "rawHtml",
      "htmlQueryType",
      "htmlQueryPath",
      "linkBehavior",
      "ctaLinkText"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.HtmlEmbedLeadFragment {
      var rawHtml: String? = null
      var htmlQueryType: String? = null
      var htmlQueryPath: String? = null
      var linkBehavior: String? = null
      var ctaLinkText: String? = null
      // Keys can arrive in any order, and a repeated key keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rawHtml = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> htmlQueryType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> htmlQueryPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> linkBehavior = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> ctaLinkText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An object with none of the keys yields all five fields as null.
      return com.torvalix.app.fragment.HtmlEmbedLeadFragment(
        rawHtml = rawHtml,
        htmlQueryType = htmlQueryType,
        htmlQueryPath = htmlQueryPath,
        linkBehavior = linkBehavior,
        ctaLinkText = ctaLinkText
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.torvalix.app.fragment.HtmlEmbedLeadFragment
    ) {
      // Every key is written even when null, so a field absent on read comes back as an explicit
      // null on write.
      writer.name("rawHtml")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.rawHtml)
      writer.name("htmlQueryType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.htmlQueryType)
      writer.name("htmlQueryPath")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.htmlQueryPath)
      writer.name("linkBehavior")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.linkBehavior)
      writer.name("ctaLinkText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ctaLinkText)
    }
  }
}
