package com.torvalix.app.fragment

import net.sydalor.android.fy.s0
import net.sydalor.android.ru.a
import net.sydalor.android.ru.c
import net.sydalor.android.ru.p
import net.sydalor.android.vu.e
import net.sydalor.android.vu.f

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "PropertyName", "RemoveRedundantQualifierName",
    "UNUSED_VARIABLE", "UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS", "UNUSED_PARAMETER"
)
object TitleIconFragmentImpl_ResponseAdapter {
  object TitleIconFragment: a<com.torvalix.app.fragment.TitleIconFragment> {
    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.TitleIconFragment {
      var icon: com.torvalix.app.fragment.TitleIconFragment.Icon? = null
      while (true) {
        when (reader.G0(RESPONSE_NAMES)) {
          // The icon is nullable, unlike entries and the Entry fields, and its adapter is wrapped
          // with the flag set to false.
          0 -> icon = c.b(c.c(Icon, false))
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.torvalix.app.fragment.TitleIconFragment(
          icon = icon
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.TitleIconFragment,
    ) {
      writer.a0("icon")
      c.b(c.c(Icon, false))
              .toJson(writer, customScalarAdapters, value.icon)
    }

    val RESPONSE_NAMES: List<String> = listOf("icon")
  }

  object Icon: a<com.torvalix.app.fragment.TitleIconFragment.Icon> {
    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.TitleIconFragment.Icon {
      var entries: List<com.torvalix.app.fragment.TitleIconFragment.Entry>? = null
      while (true) {
        when (reader.G0(RESPONSE_NAMES)) {
          // The list adapter reads every element with the Entry adapter. A missing or null list
          // leaves entries null, which then triggers s0.u below.
          0 -> entries = c.a(c.c(Entry, false)).a(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.torvalix.app.fragment.TitleIconFragment.Icon(
          entries = entries ?: s0.u(reader, "entries")
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.TitleIconFragment.Icon,
    ) {
      writer.a0("entries")
      c.a(c.c(Entry, false)).b(writer, customScalarAdapters, value.entries)
    }

    val RESPONSE_NAMES: List<String> = listOf("entries")
  }

  object Entry: a<com.torvalix.app.fragment.TitleIconFragment.Entry> {
    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.TitleIconFragment.Entry {
      var key: String? = null
      var `value`: String? = null
      while (true) {
        // Index 0 is key and index 1 is value, matching their order in RESPONSE_NAMES. Any other
        // result ends the read.
        when (reader.G0(RESPONSE_NAMES)) {
          0 -> key = c.a.fromJson(reader, customScalarAdapters)
          1 -> value = c.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.torvalix.app.fragment.TitleIconFragment.Entry(
          key = key ?: s0.u(reader, "key"),
          value = value ?: s0.u(reader, "value")
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.TitleIconFragment.Entry,
    ) {
      writer.a0("key")
      c.a.toJson(writer, customScalarAdapters, value.key)
      writer.a0("value")
      c.a.toJson(writer, customScalarAdapters, value.value)
    }

    val RESPONSE_NAMES: List<String> = listOf("key", "value")
  }
}
