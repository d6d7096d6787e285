package com.torvalix.app.fragment

import net.sydalor.android.fy.s0
import net.sydalor.android.ru.a
import net.sydalor.android.ru.c
import net.sydalor.android.ru.p
import net.sydalor.android.vu.e
import net.sydalor.android.vu.f

object TweetUrlFragmentImpl_ResponseAdapter {
  object TweetUrlFragment : a<com.torvalix.app.fragment.TweetUrlFragment> {
    /**
     * Indices 0..3 in this list are matched by the branches below, so do not reorder it without
     * updating them.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "ampFallbackUrl", "embed", "postId")

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.TweetUrlFragment {
      var __typename: String? = null
      var ampFallbackUrl: String? = null
      var embed: String? = null
      var postId: String? = null

      while (true) {
        when (reader.G0(RESPONSE_NAMES)) {
          // __typename alone uses c.a instead of c.i, matching its non-null type in the data
          // class.
          0 -> __typename = c.a.fromJson(reader, customScalarAdapters)
          1 -> ampFallbackUrl = c.i.fromJson(reader, customScalarAdapters)
          2 -> embed = c.i.fromJson(reader, customScalarAdapters)
          3 -> postId = c.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename goes to s0.u with the key name, and the fragment is never built
      // without it; the other fields fall back to null.
      return com.torvalix.app.fragment.TweetUrlFragment(
        __typename = __typename ?: s0.u(reader, "__typename"),
        ampFallbackUrl = ampFallbackUrl,
        embed = embed,
        postId = postId
      )
    }

    /**
     * Every key is written, including null ones, so the output keeps the same set of fields as the
     * input.
     */
    override fun toJson(writer: f, customScalarAdapters: p, `value`: com.torvalix.app.fragment.TweetUrlFragment) {
      writer.a0("__typename")
      c.a.toJson(writer, customScalarAdapters, value.__typename)
      writer.a0("ampFallbackUrl")
      c.i.toJson(writer, customScalarAdapters, value.ampFallbackUrl)
      writer.a0("embed")
      c.i.toJson(writer, customScalarAdapters, value.embed)
      writer.a0("postId")
      c.i.toJson(writer, customScalarAdapters, value.postId)
    }
  }
}
