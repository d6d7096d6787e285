package com.torvalix.app.fragment

import net.sydalor.android.ru.a
import net.sydalor.android.ru.c
import net.sydalor.android.ru.p
import net.sydalor.android.vu.e
import net.sydalor.android.vu.f

public object AuthorSocialLinkFragmentImpl_ResponseAdapter {
  /**
   * Flat adapter with no nested fragments; an empty response object gives all four fields null.
   */
  public object AuthorSocialLinkFragment : a<com.torvalix.app.fragment.AuthorSocialLinkFragment> {
    public val RESPONSE_NAMES: List<String> = listOf("body", "href", "itemType", "socialService")

    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.AuthorSocialLinkFragment {
      var body: String? = null
      var href: String? = null
      var itemType: String? = null
      var socialService: String? = null

      // The branch numbers 0..3 are positions in RESPONSE_NAMES; any other index ends the loop.
      flowControl@while (true) {
        when (reader.G0(RESPONSE_NAMES)) {
          0 -> body = c.i.fromJson(reader, customScalarAdapters)
          1 -> href = c.i.fromJson(reader, customScalarAdapters)
          2 -> itemType = c.i.fromJson(reader, customScalarAdapters)
          3 -> socialService = c.i.fromJson(reader, customScalarAdapters)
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

    /**
     * All four keys are always written, even when their values are null, in the order of
     * RESPONSE_NAMES.
     */
    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.AuthorSocialLinkFragment,
    ) {
      writer.a0("body")
      c.i.toJson(writer, customScalarAdapters, value.body)
      writer.a0("href")
      c.i.toJson(writer, customScalarAdapters, value.href)
      writer.a0("itemType")
      c.i.toJson(writer, customScalarAdapters, value.itemType)
      writer.a0("socialService")
      c.i.toJson(writer, customScalarAdapters, value.socialService)
    }
  }
}
