/*
 * Maps the JSON of one HTML module object to HtmlModuleFragment and back. fromJson walks the
 * object's keys with selectName against RESPONSE_NAMES and stores each known value in a local. It
 * then checks that __typename was present before building the data class, and toJson writes the
 * same thirteen names in list order. HtmlModuleEnhancementFragmentImpl_ResponseAdapter calls
 * fromJson after rewinding an object it has already read, and calls toJson inside an object it has
 * already started writing.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

object HtmlModuleFragmentImpl_ResponseAdapter {
  object HtmlModuleFragment : Adapter<com.torvalix.app.fragment.HtmlModuleFragment> {
    /**
     * Index i here selects branch i in fromJson, so adding, removing or reordering a name means
     * renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "ampFallbackUrl", "anchorId", "embedCaption", "gtmModuleTopic", "gtmModuleStyle", "gtmModuleName", "gtmModuleHeadline", "rawHtml", "htmlQueryType", "htmlQueryPath", "linkBehavior", "ctaLinkText")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.torvalix.app.fragment.HtmlModuleFragment {
      // Locals start as null, so any key absent from the response stays null in the result; only
      // __typename is checked afterwards.
      var __typename: String? = null
      var ampFallbackUrl: String? = null
      var anchorId: String? = null
      var embedCaption: String? = null
      var gtmModuleTopic: String? = null
      var gtmModuleStyle: String? = null
      var gtmModuleName: String? = null
      var gtmModuleHeadline: String? = null
      var rawHtml: String? = null
      var htmlQueryType: String? = null
      var htmlQueryPath: String? = null
      var linkBehavior: String? = null
      var ctaLinkText: String? = null
      // For a response holding only __typename and rawHtml, selectName yields 0, then 8, then no
      // index from the list, so the loop stops with the other eleven fields still null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename is the only field read with the non-null StringAdapter; the others accept
          // JSON null through NullableStringAdapter.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null and an absent key both leave the field null, so the result cannot tell
          // them apart.
          1 -> ampFallbackUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> anchorId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> embedCaption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> gtmModuleTopic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> gtmModuleStyle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> gtmModuleName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> gtmModuleHeadline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> rawHtml = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> htmlQueryType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> htmlQueryPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> linkBehavior = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> ctaLinkText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField never returns normally, so past this check __typename is smart-cast to String
      // for the constructor.
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return com.torvalix.app.fragment.HtmlModuleFragment(
        __typename = __typename,
        ampFallbackUrl = ampFallbackUrl,
        anchorId = anchorId,
        embedCaption = embedCaption,
        gtmModuleTopic = gtmModuleTopic,
        gtmModuleStyle = gtmModuleStyle,
        gtmModuleName = gtmModuleName,
        gtmModuleHeadline = gtmModuleHeadline,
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
      value: com.torvalix.app.fragment.HtmlModuleFragment,
    ) {
      // No beginObject or endObject is called here, so the writer must already be inside an
      // object, as it is when the enhancement Item adapter calls this; every name is written,
      // including those with null values.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("ampFallbackUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ampFallbackUrl)
      writer.name("anchorId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.anchorId)
      writer.name("embedCaption")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.embedCaption)
      writer.name("gtmModuleTopic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleTopic)
      writer.name("gtmModuleStyle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleStyle)
      writer.name("gtmModuleName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleName)
      writer.name("gtmModuleHeadline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleHeadline)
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
