/*
 * Converts the ImageEnhancementViewItemField fragment between JSON and Kotlin objects. The outer
 * adapter reads and writes seven top-level fields and hands imageUrl and rawImageUrl to the
 * ImageUrl and RawImageUrl adapters. Those adapters in turn read lists of key/value pairs through
 * Entry and Entry1. Each fromJson gathers values into local nullables in whatever order the reader
 * yields names, then builds the object once the loop ends. Each toJson writes names in a fixed
 * order. Top-level fields may be absent and stay null, while key, value and entries must be
 * present.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter

@Suppress(
  "UNUSED_ANONYMOUS_PARAMETER",
  "UNUSED_PARAMETER",
  "RedundantVisibilityModifier",
  "RedundantVisibilityModifier",
  "RedundantExplicitPublicModifier",
  "RedundantExplicitPublicModifier",
  "LocalVariableName",
  "LocalVariableName",
  "PropertyName",
  "PropertyName",
  "RemoveRedundantQualifierName",
  "RemoveRedundantQualifierName",
  "SpellCheckingInspection",
  "SpellCheckingInspection",
)
public object ImageEnhancementViewItemFieldImpl_ResponseAdapter {
  public object Entry : Adapter<com.torvalix.app.fragment.ImageEnhancementViewItemField.Entry> {
    /**
     * Each position in this list is the index that selectName returns and that the when branches
     * below match. Reordering the list without changing the branches would store values in the
     * wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf("key", "value")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.ImageEnhancementViewItemField.Entry {
      // Both locals start null so that, after the loop, a name that never appeared can be told
      // apart from one that was read.
      var key: String? = null
      var value: String? = null
      // Names may come in any order. If a name repeats, the later value overwrites the earlier
      // one. Any result other than 0 or 1 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField does not return. For example, {"value":"x"} fails here instead of producing
      // an Entry with no key.
      return com.torvalix.app.fragment.ImageEnhancementViewItemField.Entry(
        key = key ?: missingField(reader, "key"),
        value = value ?: missingField(reader, "value"),
      )
    }

    override public fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.torvalix.app.fragment.ImageEnhancementViewItemField.Entry) {
      // Only name/value pairs are written here. Opening and closing the surrounding object is left
      // to the ObjectAdapter that wraps Entry in ImageUrl.
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)

      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Entry1 has the same shape and logic as Entry but builds the Entry1 type. In this file only
   * RawImageUrl uses it.
   */
  public object Entry1 : Adapter<com.torvalix.app.fragment.ImageEnhancementViewItemField.Entry1> {
    public val RESPONSE_NAMES: List<String> = listOf("key", "value")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.ImageEnhancementViewItemField.Entry1 {
      var key: String? = null
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.torvalix.app.fragment.ImageEnhancementViewItemField.Entry1(
        key = key ?: missingField(reader, "key"),
        value = value ?: missingField(reader, "value"),
      )
    }

    override public fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.torvalix.app.fragment.ImageEnhancementViewItemField.Entry1) {
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)

      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  public object RawImageUrl :
      Adapter<com.torvalix.app.fragment.ImageEnhancementViewItemField.RawImageUrl> {
    public val RESPONSE_NAMES: List<String> = listOf("entries")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.ImageEnhancementViewItemField.RawImageUrl {
      var _entries: List<com.torvalix.app.fragment.ImageEnhancementViewItemField.Entry1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list itself is required, but each element may be JSON null. For example,
          // [{"key":"w","value":"v"}, null] becomes a two-item list of Entry1("w","v") and null.
          0 -> _entries = ListAdapter(NullableAdapter(ObjectAdapter(Entry1, false))).fromJson(reader,
                customScalarAdapters)
          else -> break
        }
      }
      // A response without "entries" fails here. An empty array still passes and gives an empty
      // list.
      return com.torvalix.app.fragment.ImageEnhancementViewItemField.RawImageUrl(
        entries = _entries ?: missingField(reader, "entries"),
      )
    }

    override public fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.torvalix.app.fragment.ImageEnhancementViewItemField.RawImageUrl) {
      writer.name("entries")
      // The cast gives the list the nullable-element type that this adapter chain accepts.
      ListAdapter(NullableAdapter(ObjectAdapter(Entry1, false))).toJson(writer, customScalarAdapters,
          value.entries as List<com.torvalix.app.fragment.ImageEnhancementViewItemField.Entry1?>)
    }
  }

  /**
   * ImageUrl mirrors RawImageUrl, but its elements go through Entry instead of Entry1.
   */
  public object ImageUrl : Adapter<com.torvalix.app.fragment.ImageEnhancementViewItemField.ImageUrl> {
    public val RESPONSE_NAMES: List<String> = listOf("entries")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.ImageEnhancementViewItemField.ImageUrl {
      var _entries: List<com.torvalix.app.fragment.ImageEnhancementViewItemField.Entry?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _entries = ListAdapter(NullableAdapter(ObjectAdapter(Entry, false))).fromJson(reader,
                customScalarAdapters)
          else -> break
        }
      }
      return com.torvalix.app.fragment.ImageEnhancementViewItemField.ImageUrl(
        entries = _entries ?: missingField(reader, "entries"),
      )
    }

    override public fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.torvalix.app.fragment.ImageEnhancementViewItemField.ImageUrl) {
      writer.name("entries")
      ListAdapter(NullableAdapter(ObjectAdapter(Entry, false))).toJson(writer, customScalarAdapters,
          value.entries as List<com.torvalix.app.fragment.ImageEnhancementViewItemField.Entry?>)
    }
  }

  public object ImageEnhancementViewItemField :
      Adapter<com.torvalix.app.fragment.ImageEnhancementViewItemField> {
    /**
     * The seven indices 0 to 6 match the when branches in fromJson. A name outside this list ends
     * the read loop rather than matching a branch.
     */
    public val RESPONSE_NAMES: List<String> = listOf("anchorId", "id", "caption", "credit",
        "typeId", "imageUrl", "rawImageUrl")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.ImageEnhancementViewItemField {
      // Every field here is nullable and none is checked with missingField. A response containing
      // none of these names still yields an object whose seven properties are all null.
      var _anchorId: String? = null
      var _id: String? = null
      var _caption: List<String?>? = null
      var _credit: List<String?>? = null
      var _typeId: String? = null
      var _imageUrl: com.torvalix.app.fragment.ImageEnhancementViewItemField.ImageUrl? = null
      var _rawImageUrl: com.torvalix.app.fragment.ImageEnhancementViewItemField.RawImageUrl? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _anchorId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and its items may be null. For example, ["a", null] keeps the null
          // entry, and a JSON null gives a null list.
          2 -> _caption = NullableAdapter(ListAdapter(NullableStringAdapter)).fromJson(
                reader, customScalarAdapters)
          3 -> _credit = NullableAdapter(ListAdapter(NullableStringAdapter)).fromJson(
                reader, customScalarAdapters)
          4 -> _typeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null leaves imageUrl null. Otherwise the nested object must satisfy ImageUrl's
          // own required "entries".
          5 -> _imageUrl = NullableAdapter(ObjectAdapter(ImageUrl, false)).fromJson(reader,
                customScalarAdapters)
          6 -> _rawImageUrl = NullableAdapter(ObjectAdapter(RawImageUrl, false)).fromJson(reader,
                customScalarAdapters)
          else -> break
        }
      }
      // No presence checks happen here. Absence and an explicit JSON null both end up as null.
      return com.torvalix.app.fragment.ImageEnhancementViewItemField(
        anchorId = _anchorId,
        id = _id,
        caption = _caption,
        credit = _credit,
        typeId = _typeId,
        imageUrl = _imageUrl,
        rawImageUrl = _rawImageUrl,
      )
    }

    override public fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.torvalix.app.fragment.ImageEnhancementViewItemField) {
      // Names are written in this fixed order, whatever order they were read in. Null values go
      // out through the Nullable adapters as JSON nulls, so a written object always carries all
      // seven names.
      writer.name("anchorId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.anchorId)

      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("caption")
      NullableAdapter(ListAdapter(NullableStringAdapter)).toJson(writer,
          customScalarAdapters, value.caption)

      writer.name("credit")
      NullableAdapter(ListAdapter(NullableStringAdapter)).toJson(writer,
          customScalarAdapters, value.credit)

      writer.name("typeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.typeId)

      // imageUrl is written through the same adapter chain used to read it, so a written object
      // can be read back by fromJson.
      writer.name("imageUrl")
      NullableAdapter(ObjectAdapter(ImageUrl, false)).toJson(writer, customScalarAdapters,
          value.imageUrl)

      writer.name("rawImageUrl")
      NullableAdapter(ObjectAdapter(RawImageUrl, false)).toJson(writer, customScalarAdapters,
          value.rawImageUrl)
    }
  }
}
