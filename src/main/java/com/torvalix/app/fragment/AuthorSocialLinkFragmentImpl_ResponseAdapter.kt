/*
 * Reads and writes the four nullable strings of an AuthorSocialLinkFragment: body, href, itemType
 * and socialService. fromJson loops over the object's keys, routing each key matched by selectName
 * to the field at the same index in RESPONSE_NAMES, and leaves any field whose key never appears
 * as null. toJson writes all four keys in that same fixed order, emitting JSON null for absent
 * values. The Item adapter calls fromJson right after rewinding, so it receives the whole object.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.NullableStringAdapter

public object AuthorSocialLinkFragmentImpl_ResponseAdapter {
  public object AuthorSocialLinkFragment : a<com.torvalix.app.fragment.AuthorSocialLinkFragment> {
    public val RESPONSE_NAMES: List<String> = listOf("body", "href", "itemType", "socialService")

    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.AuthorSocialLinkFragment {
      var body: String? = null
      var href: String? = null
      var itemType: String? = null
      var socialService: String? = null

      // Ends when selectName returns a number other than 0 to 3; a key repeated in the input keeps
      // the value read last.
      flowControl@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> itemType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> socialService = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@flowControl
        }
      }
      return com.torvalix.app.fragment.AuthorSocialLinkFragment(
        body = body,
        href = href,
        itemType = itemType,
        socialService = socialService
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.AuthorSocialLinkFragment,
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
