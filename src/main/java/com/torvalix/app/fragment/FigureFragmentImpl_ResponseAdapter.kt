package com.torvalix.app.fragment

import net.sydalor.android.fy.s0
import net.sydalor.android.ru.a
import net.sydalor.android.ru.c
import net.sydalor.android.ru.p
import net.sydalor.android.vu.e
import net.sydalor.android.vu.f

/**
 * Each adapter reads a JSON object field by field and writes it back with the same keys in the
 * same order.
 */
object FigureFragmentImpl_ResponseAdapter {
  object FigureFragment : a<com.torvalix.app.fragment.FigureFragment> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "alt", "anchorId", "id", "typeId", "caption", "credit", "captureTime", "city", "provinceState", "country", "imageUrl", "rawImageUrl")

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.FigureFragment {
      var __typename: String? = null
      var alt: String? = null
      var anchorId: String? = null
      var id: String? = null
      var typeId: String? = null
      var caption: List<String?>? = null
      var credit: List<String?>? = null
      var captureTime: String? = null
      var city: String? = null
      var provinceState: String? = null
      var country: String? = null
      var imageUrl: com.torvalix.app.fragment.FigureFragment.ImageUrl? = null
      var rawImageUrl: com.torvalix.app.fragment.FigureFragment.RawImageUrl? = null
      while (true) {
        // The index returned matches a position in RESPONSE_NAMES, so reordering that list changes
        // which branch handles each key; any other result ends the loop.
        when (reader.G0(RESPONSE_NAMES)) {
          0 -> __typename = c.a.fromJson(reader, customScalarAdapters)
          1 -> alt = c.i.fromJson(reader, customScalarAdapters)
          2 -> anchorId = c.i.fromJson(reader, customScalarAdapters)
          3 -> id = c.i.fromJson(reader, customScalarAdapters)
          4 -> typeId = c.i.fromJson(reader, customScalarAdapters)
          // The outer wrapper lets the whole caption be null, and the inner list adapter lets each
          // element be null too.
          5 -> caption = c.b(c.a(c.i)).fromJson(reader, customScalarAdapters)
          6 -> credit = c.b(c.a(c.i)).fromJson(reader, customScalarAdapters)
          7 -> captureTime = c.i.fromJson(reader, customScalarAdapters)
          8 -> city = c.i.fromJson(reader, customScalarAdapters)
          9 -> provinceState = c.i.fromJson(reader, customScalarAdapters)
          10 -> country = c.i.fromJson(reader, customScalarAdapters)
          // The nested object is read through the ImageUrl adapter below, and the outer wrapper
          // lets the field itself be null.
          11 -> imageUrl = c.b(c.c(ImageUrl, false)).fromJson(reader, customScalarAdapters)
          12 -> rawImageUrl = c.b(c.c(RawImageUrl, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename is required; when it never arrived, s0.u is called in its place, while
      // every other field may stay null.
      return com.torvalix.app.fragment.FigureFragment(__typename ?: s0.u(reader, "__typename"), alt, anchorId, id, typeId, caption, credit, captureTime, city, provinceState, country, imageUrl, rawImageUrl)
    }

    /**
     * Every field is written even when null, so the output always has all thirteen keys.
     */
    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.FigureFragment,
    ) {
      writer.a0("__typename")
      c.a.toJson(writer, customScalarAdapters, value.__typename)
      writer.a0("alt")
      c.i.toJson(writer, customScalarAdapters, value.alt)
      writer.a0("anchorId")
      c.i.toJson(writer, customScalarAdapters, value.anchorId)
      writer.a0("id")
      c.i.toJson(writer, customScalarAdapters, value.id)
      writer.a0("typeId")
      c.i.toJson(writer, customScalarAdapters, value.typeId)
      writer.a0("caption")
      c.b(c.a(c.i)).toJson(writer, customScalarAdapters, value.caption)
      writer.a0("credit")
      c.b(c.a(c.i)).toJson(writer, customScalarAdapters, value.credit)
      writer.a0("captureTime")
      c.i.toJson(writer, customScalarAdapters, value.captureTime)
      writer.a0("city")
      c.i.toJson(writer, customScalarAdapters, value.city)
      writer.a0("provinceState")
      c.i.toJson(writer, customScalarAdapters, value.provinceState)
      writer.a0("country")
      c.i.toJson(writer, customScalarAdapters, value.country)
      writer.a0("imageUrl")
      c.b(c.c(ImageUrl, false)).toJson(writer, customScalarAdapters, value.imageUrl)
      writer.a0("rawImageUrl")
      c.b(c.c(RawImageUrl, false)).toJson(writer, customScalarAdapters, value.rawImageUrl)
    }
  }

  object ImageUrl : a<com.torvalix.app.fragment.FigureFragment.ImageUrl> {
    public val RESPONSE_NAMES: List<String> = listOf("entries")

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.FigureFragment.ImageUrl {
      var entries: List<com.torvalix.app.fragment.FigureFragment.Entry>? = null
      while (true) {
        when (reader.G0(RESPONSE_NAMES)) {
          // The list itself must not be null here, but it may be empty; a missing key still ends
          // with s0.u below.
          0 -> entries = c.a(c.c(Entry, false)).a(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the top-level fields, entries is required, so a missing key goes to s0.u instead of
      // becoming null.
      return com.torvalix.app.fragment.FigureFragment.ImageUrl(entries ?: s0.u(reader, "entries"))
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.FigureFragment.ImageUrl,
    ) {
      writer.a0("entries")
      c.a(c.c(Entry, false)).b(writer, customScalarAdapters, value.entries)
    }
  }

  object Entry : a<com.torvalix.app.fragment.FigureFragment.Entry> {
    public val RESPONSE_NAMES: List<String> = listOf("key", "value")

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.FigureFragment.Entry {
      var key: String? = null
      var value: String? = null
      loop@ while (true) {
        when (reader.G0(RESPONSE_NAMES)) {
          0 -> key = c.a.fromJson(reader, customScalarAdapters)
          1 -> value = c.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both key and value are required; the first missing one goes to s0.u before the Entry is
      // built.
      return com.torvalix.app.fragment.FigureFragment.Entry(key ?: s0.u(reader, "key"), value ?: s0.u(reader, "value"))
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.FigureFragment.Entry,
    ) {
      writer.a0("key")
      c.a.toJson(writer, customScalarAdapters, value.key)
      writer.a0("value")
      c.a.toJson(writer, customScalarAdapters, value.value)
    }
  }

  object RawImageUrl : a<com.torvalix.app.fragment.FigureFragment.RawImageUrl> {
    public val RESPONSE_NAMES: List<String> = listOf("entries")

    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.FigureFragment.RawImageUrl {
      var entries: List<com.torvalix.app.fragment.FigureFragment.Entry1>? = null
      while (true) {
        when (reader.G0(RESPONSE_NAMES)) {
          // Same shape as ImageUrl, but built from Entry1 so the two nested types stay separate.
          0 -> entries = c.a(c.c(Entry1, false)).a(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.torvalix.app.fragment.FigureFragment.RawImageUrl(entries ?: s0.u(reader, "entries"))
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.FigureFragment.RawImageUrl,
    ) {
      writer.a0("entries")
      c.a(c.c(Entry1, false)).b(writer, customScalarAdapters, value.entries)
    }
  }

  object Entry1 : a<com.torvalix.app.fragment.FigureFragment.Entry1> {
    public val RESPONSE_NAMES: List<String> = listOf("key", "value")

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.FigureFragment.Entry1 {
      var key: String? = null
      var value: String? = null
      loop@ while (true) {
        when (reader.G0(RESPONSE_NAMES)) {
          0 -> key = c.a.fromJson(reader, customScalarAdapters)
          1 -> value = c.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both key and value are required, as in Entry.
      return com.torvalix.app.fragment.FigureFragment.Entry1(key ?: s0.u(reader, "key"), value ?: s0.u(reader, "value"))
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.FigureFragment.Entry1,
    ) {
      writer.a0("key")
      c.a.toJson(writer, customScalarAdapters, value.key)
      writer.a0("value")
      c.a.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
