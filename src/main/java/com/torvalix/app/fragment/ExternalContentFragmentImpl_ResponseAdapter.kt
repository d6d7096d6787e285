package com.torvalix.app.fragment

import net.sydalor.android.fy.s0
import net.sydalor.android.ru.a
import net.sydalor.android.ru.c
import net.sydalor.android.ru.p
import net.sydalor.android.vu.e
import net.sydalor.android.vu.f

object ExternalContentFragmentImpl_ResponseAdapter {
  object ExternalContentFragment : a<com.torvalix.app.fragment.ExternalContentFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "ampFallbackUrl",
      "embed",
    )

    /**
     * Stops at the first index outside RESPONSE_NAMES; ampFallbackUrl and embed stay null if
     * unseen.
     */
    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.ExternalContentFragment {
      var __typename: String? = null
      var ampFallbackUrl: String? = null
      var embed: String? = null

      while (true) {
        when (reader.G0(RESPONSE_NAMES)) {
          0 -> __typename = c.a.fromJson(reader, customScalarAdapters)
          1 -> ampFallbackUrl = c.i.fromJson(reader, customScalarAdapters)
          2 -> embed = c.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.torvalix.app.fragment.ExternalContentFragment(
        __typename = __typename ?: s0.u(reader, "__typename"),
        ampFallbackUrl = ampFallbackUrl,
        embed = embed
      )
    }

    /**
     * Writes __typename first and always emits all three keys, nulls included.
     */
    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.ExternalContentFragment
    ) {
      writer.a0("__typename") 
      c.a.toJson(writer, customScalarAdapters, value.__typename)
      writer.a0("ampFallbackUrl") 
      c.i.toJson(writer, customScalarAdapters, value.ampFallbackUrl)
      writer.a0("embed") 
      c.i.toJson(writer, customScalarAdapters, value.embed)
    }
  }
}
