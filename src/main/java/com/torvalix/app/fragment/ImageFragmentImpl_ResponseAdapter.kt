/*
 * Converts ImageFragment objects to and from JSON for Apollo, with one adapter object for each
 * level of the response. ImageFragment reads its scalar fields as nullable strings and passes its
 * imageUrl and rawImageUrl objects to ImageUrl and RawImageUrl. Each of those reads an entries
 * list and hands every element to Entry or Entry1. Reading and writing go name by name in
 * RESPONSE_NAMES order, and no state is kept between calls.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

object ImageFragmentImpl_ResponseAdapter {
  object Entry: a<com.torvalix.app.fragment.ImageFragment.Entry> {
    /**
     * Order matters because selectName returns a name's index in this list and the when branches
     * below match on those indices, so adding or reordering names means renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("key", "value")

    /**
     * No beginObject or endObject call is made here, so the caller must open and close the entry
     * object around this read.
     */
    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.ImageFragment.Entry {
      var key: String? = null
      var value: String? = null
      // For {"key":"w","value":"h"}, selectName yields 0 and then 1, filling both vars; the next
      // call gives a value outside 0 and 1, which breaks the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter reads a non-null string, and a repeated name simply overwrites the
          // earlier value.
          0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField never returns, since key is later passed as non-null; an entry lacking either
      // name ends the parse rather than giving a partial Entry.
      if (key == null) {
        missingField(reader, "key")
      }
      if (value == null) {
        missingField(reader, "value")
      }
      return com.torvalix.app.fragment.ImageFragment.Entry(
        key = key,
        value = value
      )
    }

    /**
     * Writes only the two name/value pairs, always key first; opening and closing the object is
     * left to the caller.
     */
    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.ImageFragment.Entry,
    ) {
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Has the same shape and rules as Entry but builds ImageFragment.Entry1, the element type of
   * RawImageUrl's entries.
   */
  object Entry1: a<com.torvalix.app.fragment.ImageFragment.Entry1> {
    val RESPONSE_NAMES: List<String> = listOf("key", "value")

    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.ImageFragment.Entry1 {
      var key: String? = null
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (key == null) {
        missingField(reader, "key")
      }
      if (value == null) {
        missingField(reader, "value")
      }
      return com.torvalix.app.fragment.ImageFragment.Entry1(
        key = key,
        value = value
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.ImageFragment.Entry1,
    ) {
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  object RawImageUrl: a<com.torvalix.app.fragment.ImageFragment.RawImageUrl> {
    val RESPONSE_NAMES: List<String> = listOf("entries")

    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.ImageFragment.RawImageUrl {
      var entries: ArrayList<com.torvalix.app.fragment.ImageFragment.Entry1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Every array element is parsed by Entry1 through ObjectAdapter; an empty array gives an
          // empty list, which passes the null check below.
          0 -> entries =
              ListAdapter(ObjectAdapter(Entry1, false)).fromJson(reader, customScalarAdapters) as ArrayList<com.torvalix.app.fragment.ImageFragment.Entry1>?
          else -> break
        }
      }
      // A missing entries name is an error, unlike the optional fields of ImageFragment itself.
      if (entries == null) {
        missingField(reader, "entries")
      }
      return com.torvalix.app.fragment.ImageFragment.RawImageUrl(
        entries = entries
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.ImageFragment.RawImageUrl,
    ) {
      // Mirrors the shape fromJson reads: a single entries array of key/value objects.
      writer.name("entries")
      ListAdapter(ObjectAdapter(Entry1, false)).toJson(writer, customScalarAdapters, value.entries)
    }
  }

  /**
   * Mirrors RawImageUrl except that its elements go through Entry and become ImageFragment.Entry.
   */
  object ImageUrl: a<com.torvalix.app.fragment.ImageFragment.ImageUrl> {
    val RESPONSE_NAMES: List<String> = listOf("entries")

    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.ImageFragment.ImageUrl {
      var entries: ArrayList<com.torvalix.app.fragment.ImageFragment.Entry>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> entries =
              ListAdapter(ObjectAdapter(Entry, false)).fromJson(reader, customScalarAdapters) as ArrayList<com.torvalix.app.fragment.ImageFragment.Entry>?
          else -> break
        }
      }
      if (entries == null) {
        missingField(reader, "entries")
      }
      return com.torvalix.app.fragment.ImageFragment.ImageUrl(
        entries = entries
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.ImageFragment.ImageUrl,
    ) {
      writer.name("entries")
      ListAdapter(ObjectAdapter(Entry, false)).toJson(writer, customScalarAdapters, value.entries)
    }
  }

  object ImageFragment: a<com.torvalix.app.fragment.ImageFragment> {
    /**
     * Nine names: indices 0 to 8 map onto the when branches in fromJson, and toJson writes the
     * names in this same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "typeId", "alt", "captureTime", "city",
        "provinceState", "country", "imageUrl", "rawImageUrl")

    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.ImageFragment {
      var id: String? = null
      var typeId: String? = null
      var alt: String? = null
      var captureTime: String? = null
      var city: String? = null
      var provinceState: String? = null
      var country: String? = null
      var imageUrl: com.torvalix.app.fragment.ImageFragment.ImageUrl? = null
      var rawImageUrl: com.torvalix.app.fragment.ImageFragment.RawImageUrl? = null
      // For {"id":"7","city":"Oslo"}, selectName returns 0 and then 4, so only id and city are set
      // and the other seven stay null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> typeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> alt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> captureTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> provinceState = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // With NullableAdapter, a JSON null gives null; any other value is parsed as an object
          // by ImageUrl.
          7 -> imageUrl = NullableAdapter(ObjectAdapter(ImageUrl, false)).fromJson(reader, customScalarAdapters)
          8 -> rawImageUrl = NullableAdapter(ObjectAdapter(RawImageUrl, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There are no missingField checks: every field is nullable, so an absent name and an
      // explicit null both end up as null.
      return com.torvalix.app.fragment.ImageFragment(
        id = id,
        typeId = typeId,
        alt = alt,
        captureTime = captureTime,
        city = city,
        provinceState = provinceState,
        country = country,
        imageUrl = imageUrl,
        rawImageUrl = rawImageUrl
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.ImageFragment,
    ) {
      // Writes all nine names every time and emits JSON null for null fields instead of leaving
      // them out.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("typeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.typeId)
      writer.name("alt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.alt)
      writer.name("captureTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.captureTime)
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("provinceState")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.provinceState)
      writer.name("country")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
      writer.name("imageUrl")
      NullableAdapter(ObjectAdapter(ImageUrl, false)).toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("rawImageUrl")
      NullableAdapter(ObjectAdapter(RawImageUrl, false)).toJson(writer, customScalarAdapters, value.rawImageUrl)
    }
  }
}
