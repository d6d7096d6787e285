package com.torvalix.app.fragment

import net.sydalor.android.api.Adapter
import net.sydalor.android.api.Adapters
import net.sydalor.android.api.CustomScalarAdapters
import net.sydalor.android.json.JsonReader
import net.sydalor.android.json.JsonWriter

public object SocialLinkFragmentImpl_ResponseAdapter {
  public object SocialLinkFragment : Adapter<com.torvalix.app.fragment.SocialLinkFragment> {
    /**
     * Each name's index in this list must match its branch number in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "body",
      "href",
      "itemType",
      "socialService"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.SocialLinkFragment {
      var body: String? = null
      var href: String? = null
      var itemType: String? = null
      var socialService: String? = null
      // Every field is optional; reading stops at the first name not in RESPONSE_NAMES.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> body = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> href = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> itemType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> socialService = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.torvalix.app.fragment.SocialLinkFragment(
        body = body,
        href = href,
        itemType = itemType,
        socialService = socialService
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.SocialLinkFragment
    ) {
      // All four fields are always written, null ones included.
      writer.name("body")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
      writer.name("href")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
      writer.name("itemType")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.itemType)
      writer.name("socialService")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.socialService)
    }
  }
}
