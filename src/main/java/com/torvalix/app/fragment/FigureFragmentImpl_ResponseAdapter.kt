/*
 * Converts the figure fragment of a GraphQL response from JSON into its Kotlin model and back. The
 * FigureFragment adapter reads the top-level fields and hands the two nested image objects to
 * ImageUrl and RawImageUrl. Those adapters read each of their entries with Entry or Entry1, which
 * take the same steps for two distinct model types. Each fromJson collects fields into local
 * variables until selectName stops matching, then builds the model, and each toJson writes the
 * same names in RESPONSE_NAMES order.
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

object FigureFragmentImpl_ResponseAdapter {
  object FigureFragment : a<com.torvalix.app.fragment.FigureFragment> {
    /**
     * The position of each name is the index selectName returns, and the when branches below
     * depend on it: "alt" is 1 and "imageUrl" is 11. Inserting or reordering a name without
     * renumbering the branches sends values into the wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "alt", "anchorId", "id", "typeId", "caption", "credit", "captureTime", "city", "provinceState", "country", "imageUrl", "rawImageUrl")

    /**
     * Fields may arrive in any order, since each is matched by name rather than by position. A
     * field absent from the JSON keeps its null start value, which is accepted for every field
     * except __typename.
     */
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
      // Each pass reads one name and its value. The loop exits as soon as selectName returns an
      // index with no branch, which ends reading this object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename uses the non-null StringAdapter, so a JSON null here is not accepted as a
          // value.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> alt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> anchorId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> typeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The list may be null as a whole and each element may be null too, so both {"caption":
          // null} and ["a", null] parse.
          5 -> caption = NullableAdapter(ListAdapter(NullableStringAdapter)).fromJson(reader, customScalarAdapters)
          6 -> credit = NullableAdapter(ListAdapter(NullableStringAdapter)).fromJson(reader, customScalarAdapters)
          7 -> captureTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> provinceState = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The nested object is read with its own adapter. The false flag means it is streamed in
          // one pass, with no buffering for a rewind.
          11 -> imageUrl = NullableAdapter(ObjectAdapter(ImageUrl, false)).fromJson(reader, customScalarAdapters)
          12 -> rawImageUrl = NullableAdapter(ObjectAdapter(RawImageUrl, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // filterNotNull drops null entries, so a caption of ["a", null, "b"] becomes ["a", "b"],
      // while a missing or null list stays null. missingField throws when __typename never
      // arrived, so no model is built without it.
      return com.torvalix.app.fragment.FigureFragment(__typename ?: missingField(reader, "__typename"), alt, anchorId, id, typeId, caption?.filterNotNull(), credit?.filterNotNull(), captureTime, city, provinceState, country, imageUrl, rawImageUrl)
    }

    /**
     * Writes only the name/value pairs; the enclosing object is opened and closed by the caller.
     * Because fromJson already removed null list entries, a caption that was parsed and then
     * written again carries none.
     */
    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.FigureFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("alt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.alt)
      writer.name("anchorId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.anchorId)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("typeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.typeId)
      writer.name("caption")
      NullableAdapter(ListAdapter(NullableStringAdapter)).toJson(writer, customScalarAdapters, value.caption)
      writer.name("credit")
      NullableAdapter(ListAdapter(NullableStringAdapter)).toJson(writer, customScalarAdapters, value.credit)
      writer.name("captureTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.captureTime)
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("provinceState")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.provinceState)
      writer.name("country")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
      writer.name("imageUrl")
      // ImageUrl and RawImageUrl are written as nested objects, or as JSON null when the model
      // holds null.
      NullableAdapter(ObjectAdapter(ImageUrl, false)).toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("rawImageUrl")
      NullableAdapter(ObjectAdapter(RawImageUrl, false)).toJson(writer, customScalarAdapters, value.rawImageUrl)
    }
  }

  /**
   * Reads and writes an object whose single field, entries, is a required list of key/value pairs.
   */
  object ImageUrl : a<com.torvalix.app.fragment.FigureFragment.ImageUrl> {
    public val RESPONSE_NAMES: List<String> = listOf("entries")

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.FigureFragment.ImageUrl {
      var entries: List<com.torvalix.app.fragment.FigureFragment.Entry>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Neither the list nor its elements are nullable here, so a null list or a null entry is
          // not accepted.
          0 -> entries = ListAdapter(ObjectAdapter(Entry, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If entries never appeared, missingField throws rather than producing an empty list.
      return com.torvalix.app.fragment.FigureFragment.ImageUrl(entries ?: missingField(reader, "entries"))
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.FigureFragment.ImageUrl,
    ) {
      writer.name("entries")
      ListAdapter(ObjectAdapter(Entry, false)).toJson(writer, customScalarAdapters, value.entries)
    }
  }

  /**
   * Both key and value are required strings. A pair missing either one fails in missingField,
   * which checks key before value.
   */
  object Entry : a<com.torvalix.app.fragment.FigureFragment.Entry> {
    public val RESPONSE_NAMES: List<String> = listOf("key", "value")

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.FigureFragment.Entry {
      var key: String? = null
      var value: String? = null
      // break@loop leaves the while loop directly, with the same effect as the unlabeled break in
      // the other adapters.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.torvalix.app.fragment.FigureFragment.Entry(key ?: missingField(reader, "key"), value ?: missingField(reader, "value"))
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.FigureFragment.Entry,
    ) {
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Takes the same steps as ImageUrl, but builds its entries as Entry1, a type distinct from
   * Entry, so the two lists cannot be mixed.
   */
  object RawImageUrl : a<com.torvalix.app.fragment.FigureFragment.RawImageUrl> {
    public val RESPONSE_NAMES: List<String> = listOf("entries")

    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.FigureFragment.RawImageUrl {
      var entries: List<com.torvalix.app.fragment.FigureFragment.Entry1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> entries = ListAdapter(ObjectAdapter(Entry1, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.torvalix.app.fragment.FigureFragment.RawImageUrl(entries ?: missingField(reader, "entries"))
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.FigureFragment.RawImageUrl,
    ) {
      writer.name("entries")
      ListAdapter(ObjectAdapter(Entry1, false)).toJson(writer, customScalarAdapters, value.entries)
    }
  }

  /**
   * Mirrors Entry field for field; only the model type differs.
   */
  object Entry1 : a<com.torvalix.app.fragment.FigureFragment.Entry1> {
    public val RESPONSE_NAMES: List<String> = listOf("key", "value")

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.FigureFragment.Entry1 {
      var key: String? = null
      var value: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.torvalix.app.fragment.FigureFragment.Entry1(key ?: missingField(reader, "key"), value ?: missingField(reader, "value"))
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.FigureFragment.Entry1,
    ) {
      // Writes key before value, the order of RESPONSE_NAMES, while fromJson accepts them in
      // either order.
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
