/*
 * Reads and writes SocialLinkFragment as a flat JSON object of four optional strings, matched by
 * name against RESPONSE_NAMES.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableStringAdapter

public object SocialLinkFragmentImpl_ResponseAdapter {
  public object SocialLinkFragment : Adapter<com.torvalix.app.fragment.SocialLinkFragment> {
    /**
     * Each name's index is the case number in fromJson; reordering this list without updating the
     * when branches would assign values to the wrong fields.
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
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> itemType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> socialService = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any of the four keys missing from the object leaves its field null, the same as an
      // explicit JSON null.
      return com.torvalix.app.fragment.SocialLinkFragment(
        body = body,
        href = href,
        itemType = itemType,
        socialService = socialService
      )
    }

    /**
     * Writes all four names even when values are null, and opens no object itself, so it can share
     * an object already begun around SocialBarFragment's Item adapter.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.SocialLinkFragment
    ) {
      writer.name("body")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
      writer.name("itemType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.itemType)
      writer.name("socialService")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.socialService)
    }
  }
}
