package com.torvalix.app.fragment

import net.sydalor.android.ru.a
import net.sydalor.android.ru.c
import net.sydalor.android.ru.p
import net.sydalor.android.vu.e
import net.sydalor.android.vu.f

object NotARealNewsFragmentImpl_ResponseAdapter {
  object NotARealNewsFragment : a<com.torvalix.app.fragment.NotARealNewsFragment> {
    val RESPONSE_NAMES: List<String> = listOf("title", "url")

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.NotARealNewsFragment {
      var _title: String? = null
      var _url: String? = null
      while (true) {
        // G0 returns the index of the next key within RESPONSE_NAMES; any other value ends the
        // loop, so the order of RESPONSE_NAMES must match the when branches.
        when (reader.G0(RESPONSE_NAMES)) {
          0 -> _title = c.i.fromJson(reader, customScalarAdapters)
          1 -> _url = c.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A key missing from the input leaves its field null, which both properties accept.
      return com.torvalix.app.fragment.NotARealNewsFragment(
        title = _title,
        url = _url
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.NotARealNewsFragment
    ) {
      // Both keys are always written, null values included, in the same order as RESPONSE_NAMES.
      writer.a0("title")
      c.i.toJson(writer, customScalarAdapters, value.title)
      writer.a0("url")
      c.i.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
