package com.torvalix.app.fragment

import net.sydalor.android.errors.EntryPoints
import net.sydalor.android.api.Adapter
import net.sydalor.android.api.Adapters
import net.sydalor.android.api.CustomScalarAdapters
import net.sydalor.android.json.JsonReader
import net.sydalor.android.json.JsonWriter2

object HtmlModuleFragmentImpl_ResponseAdapter {
  /**
   * Reads and writes an HTML module. Only __typename is required; the other twelve fields are
   * nullable strings.
   */
  object HtmlModuleFragment : Adapter<com.torvalix.app.fragment.HtmlModuleFragment> {
    /**
     * The index of each name here must match the when branch that stores it in fromJson. Adding a
     * field means extending both, plus toJson and the data class.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "ampFallbackUrl", "anchorId", "embedCaption", "gtmModuleTopic", "gtmModuleStyle", "gtmModuleName", "gtmModuleHeadline", "rawHtml", "htmlQueryType", "htmlQueryPath", "linkBehavior", "ctaLinkText")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.torvalix.app.fragment.HtmlModuleFragment {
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
      // Fields may arrive in any order. A repeated field keeps its last value, and any index not
      // listed here ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // A field that never appears stays null, the same as one sent as an explicit null.
          1 -> ampFallbackUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> anchorId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> embedCaption = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> gtmModuleTopic = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> gtmModuleStyle = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> gtmModuleName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> gtmModuleHeadline = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> rawHtml = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> htmlQueryType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> htmlQueryPath = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> linkBehavior = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> ctaLinkText = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename is checked, because it is the one non-null constructor parameter. Without
      // the check the constructor call would not compile.
      if (__typename == null) {
        EntryPoints.missingField(reader, "__typename")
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
      // Every field is written, including nulls, in the same order as RESPONSE_NAMES.
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("ampFallbackUrl")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.ampFallbackUrl)
      writer.name("anchorId")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.anchorId)
      writer.name("embedCaption")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.embedCaption)
      writer.name("gtmModuleTopic")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleTopic)
      writer.name("gtmModuleStyle")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleStyle)
      writer.name("gtmModuleName")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleName)
      writer.name("gtmModuleHeadline")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleHeadline)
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
