package com.torvalix.app.fragment

import net.sydalor.android.api.Adapter
import net.sydalor.android.api.Adapters
import net.sydalor.android.api.CustomScalarAdapters
import net.sydalor.android.json.JsonReader
import net.sydalor.android.json.JsonWriter2

object HtmlEmbedLeadFragmentImpl_ResponseAdapter {
  object HtmlEmbedLeadFragment : Adapter<com.torvalix.app.fragment.HtmlEmbedLeadFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "rawHtml",
      "htmlQueryType",
      "htmlQueryPath",
      "linkBehavior",
      "ctaLinkText"
    )

    /**
     * No field is required, so unlike the other adapters no missingField check follows the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.HtmlEmbedLeadFragment {
      var rawHtml: String? = null
      var htmlQueryType: String? = null
      var htmlQueryPath: String? = null
      var linkBehavior: String? = null
      var ctaLinkText: String? = null
      // Each name is matched to its index in RESPONSE_NAMES, so fields may arrive in any order; an
      // unlisted name or the object's end stops the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rawHtml = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> htmlQueryType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> htmlQueryPath = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> linkBehavior = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> ctaLinkText = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fields absent from the response are passed on as null.
      return com.torvalix.app.fragment.HtmlEmbedLeadFragment(
        rawHtml = rawHtml,
        htmlQueryType = htmlQueryType,
        htmlQueryPath = htmlQueryPath,
        linkBehavior = linkBehavior,
        ctaLinkText = ctaLinkText
      )
    }

    /**
     * All five names are always written, with explicit nulls, so a round trip through fromJson
     * restores the same values.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.torvalix.app.fragment.HtmlEmbedLeadFragment
    ) {
      writer.name("rawHtml")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.rawHtml)
      writer.name("htmlQueryType")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.htmlQueryType)
      writer.name("htmlQueryPath")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.htmlQueryPath)
      writer.name("linkBehavior")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.linkBehavior)
      writer.name("ctaLinkText")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.ctaLinkText)
    }
  }
}
