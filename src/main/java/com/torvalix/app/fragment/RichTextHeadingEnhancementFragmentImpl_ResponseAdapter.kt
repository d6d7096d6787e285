package com.torvalix.app.fragment

import net.sydalor.android.api.Adapter
import net.sydalor.android.api.Adapters
import net.sydalor.android.api.CustomScalarAdapters
import net.sydalor.android.checks.EntryPoints
import net.sydalor.android.json.JsonReader
import net.sydalor.android.json.JsonWriter2
import net.sydalor.android.tagged.StringUtils

public object RichTextHeadingEnhancementFragmentImpl_ResponseAdapter {
  public object RichTextHeadingEnhancementFragment :
      Adapter<com.torvalix.app.fragment.RichTextHeadingEnhancementFragment> {
    /**
     * Positions here are the indexes selectName returns and the when branches below match on, so
     * keep both in the same order.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "htmlText"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.RichTextHeadingEnhancementFragment {
      var __typename: String? = null
      var htmlText: List<String?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> htmlText = StringUtils.readNullableList(Adapters.NullableStringAdapter, reader,
              customScalarAdapters)
          else -> break
        }
      }
      // __typename is required, and missingField is called when it never appeared; htmlText stays
      // null when absent.
      return com.torvalix.app.fragment.RichTextHeadingEnhancementFragment(
        __typename = __typename ?: EntryPoints.missingField(reader, "__typename"),
        htmlText = htmlText
      )
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.RichTextHeadingEnhancementFragment,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("htmlText")
      // Writes the same shape fromJson reads: a nullable list whose entries may also be null.
      Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).toJson(writer, customScalarAdapters, value.htmlText)
    }
  }
}
