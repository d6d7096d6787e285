/*
 * Converts the JSON of a thumbnail-image fragment to and from its Kotlin model, with one Apollo
 * adapter object per nested type. The top-level adapter reads optional scalar fields and hands the
 * imageUrl and rawImageUrl objects to the ImageUrl and RawImageUrl adapters, which pass each list
 * element to Entry or Entry1. Every fromJson matches keys by their position in that adapter's
 * RESPONSE_NAMES, and every toJson writes keys in that same order. Only the nested adapters demand
 * fields; the top-level one accepts any of its keys being absent.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

object VideoThumbnailImageFragmentImpl_ResponseAdapter {
    object VideoThumbnailImageFragment : a<com.torvalix.app.fragment.VideoThumbnailImageFragment> {
        override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.VideoThumbnailImageFragment {
            var _alt: String? = null
            var _id: String? = null
            var _typeId: String? = null
            var _imageUrl: com.torvalix.app.fragment.VideoThumbnailImageFragment.ImageUrl? = null
            var _rawImageUrl: com.torvalix.app.fragment.VideoThumbnailImageFragment.RawImageUrl? = null
            // Each pass consumes one key and its value; the loop stops when selectName returns an
            // index that has no branch below.
            loop@ while (true) {
                // The index is the key's position in RESPONSE_NAMES, so the key typeId gives 2 and
                // fills _typeId; a key that appears twice keeps its last value.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _alt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _typeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // ObjectAdapter opens and closes the nested JSON object around the ImageUrl
                    // adapter, and NullableAdapter turns a JSON null into a null imageUrl.
                    3 -> _imageUrl = NullableAdapter(ObjectAdapter(ImageUrl, false)).fromJson(reader, customScalarAdapters)
                    4 -> _rawImageUrl = NullableAdapter(ObjectAdapter(RawImageUrl, false)).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Nothing is checked here, so input holding only {"id":"v1"} yields a fragment with id
            // v1 and alt, typeId, imageUrl and rawImageUrl all null.
            return com.torvalix.app.fragment.VideoThumbnailImageFragment(
                alt = _alt,
                id = _id,
                typeId = _typeId,
                imageUrl = _imageUrl,
                rawImageUrl = _rawImageUrl
            )
        }

        /**
         * All five keys are written even when their values are null, so the output always carries
         * the same names in RESPONSE_NAMES order.
         */
        override fun toJson(writer: f, customScalarAdapters: p, value: com.torvalix.app.fragment.VideoThumbnailImageFragment) {
            writer.name("alt")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.alt)
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("typeId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.typeId)
            writer.name("imageUrl")
            NullableAdapter(ObjectAdapter(ImageUrl, false)).toJson(writer, customScalarAdapters, value.imageUrl)
            writer.name("rawImageUrl")
            NullableAdapter(ObjectAdapter(RawImageUrl, false)).toJson(writer, customScalarAdapters, value.rawImageUrl)
        }

        /**
         * Each name's position is the number the when branches in fromJson test, so inserting or
         * reordering names without changing those branches puts values into the wrong fields.
         */
        val RESPONSE_NAMES = listOf("alt", "id", "typeId", "imageUrl", "rawImageUrl")
    }

    object ImageUrl : a<com.torvalix.app.fragment.VideoThumbnailImageFragment.ImageUrl> {
        override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.VideoThumbnailImageFragment.ImageUrl {
            var _entries: ArrayList<com.torvalix.app.fragment.VideoThumbnailImageFragment.Entry>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // List elements go through ObjectAdapter with no NullableAdapter around it,
                    // unlike the outer object fields.
                    0 -> _entries = ListAdapter(ObjectAdapter(Entry, false)).fromJson(reader, customScalarAdapters) as ArrayList<com.torvalix.app.fragment.VideoThumbnailImageFragment.Entry>?
                    else -> break@loop
                }
            }
            // If no entries key was read, missingField reports it through the reader instead of
            // building the object.
            return com.torvalix.app.fragment.VideoThumbnailImageFragment.ImageUrl(
                entries = _entries ?: missingField(reader, "entries")
            )
        }

        override fun toJson(writer: f, customScalarAdapters: p, value: com.torvalix.app.fragment.VideoThumbnailImageFragment.ImageUrl) {
            writer.name("entries")
            ListAdapter(ObjectAdapter(Entry, false)).toJson(writer, customScalarAdapters, value.entries)
        }

        val RESPONSE_NAMES = listOf("entries")
    }

    object Entry : a<com.torvalix.app.fragment.VideoThumbnailImageFragment.Entry> {
        override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.VideoThumbnailImageFragment.Entry {
            var _key: String? = null
            var _value: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Both strings are required: an element like {"key":"w"} reaches missingField for
            // value.
            return com.torvalix.app.fragment.VideoThumbnailImageFragment.Entry(
                key = _key ?: missingField(reader, "key"),
                value = _value ?: missingField(reader, "value")
            )
        }

        override fun toJson(writer: f, customScalarAdapters: p, value: com.torvalix.app.fragment.VideoThumbnailImageFragment.Entry) {
            writer.name("key")
            StringAdapter.toJson(writer, customScalarAdapters, value.key)
            writer.name("value")
            StringAdapter.toJson(writer, customScalarAdapters, value.value)
        }

        val RESPONSE_NAMES = listOf("key", "value")
    }

    /**
     * Unlike ImageUrl, this shape carries a free-form json value beside its entries, and both must
     * be present.
     */
    object RawImageUrl : a<com.torvalix.app.fragment.VideoThumbnailImageFragment.RawImageUrl> {
        override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.VideoThumbnailImageFragment.RawImageUrl {
            // json is typed Any? and read through NullableAnyAdapter, so its shape is not checked here; only its
            // presence is required.
            var _json: Any? = null
            var _entries: ArrayList<com.torvalix.app.fragment.VideoThumbnailImageFragment.Entry1>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A JSON null comes back as null and so looks the same as an absent key at the
                    // check below; {"json":null,"entries":[]} therefore fails on json.
                    0 -> _json = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _entries = ListAdapter(ObjectAdapter(Entry1, false)).fromJson(reader, customScalarAdapters) as ArrayList<com.torvalix.app.fragment.VideoThumbnailImageFragment.Entry1>?
                    else -> break@loop
                }
            }
            return com.torvalix.app.fragment.VideoThumbnailImageFragment.RawImageUrl(
                json = _json ?: missingField(reader, "json"),
                entries = _entries ?: missingField(reader, "entries")
            )
        }

        /**
         * The model's json value goes back out through NullableAnyAdapter as generic JSON, ahead
         * of the entries list.
         */
        override fun toJson(writer: f, customScalarAdapters: p, value: com.torvalix.app.fragment.VideoThumbnailImageFragment.RawImageUrl) {
            writer.name("json")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.json)
            writer.name("entries")
            ListAdapter(ObjectAdapter(Entry1, false)).toJson(writer, customScalarAdapters, value.entries)
        }

        val RESPONSE_NAMES = listOf("json", "entries")
    }

    /**
     * Has the same two required string fields as Entry, as a separate type because RawImageUrl's
     * list holds Entry1 values.
     */
    object Entry1 : a<com.torvalix.app.fragment.VideoThumbnailImageFragment.Entry1> {
        override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.VideoThumbnailImageFragment.Entry1 {
            var _key: String? = null
            var _value: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.torvalix.app.fragment.VideoThumbnailImageFragment.Entry1(
                key = _key ?: missingField(reader, "key"),
                value = _value ?: missingField(reader, "value")
            )
        }

        override fun toJson(writer: f, customScalarAdapters: p, value: com.torvalix.app.fragment.VideoThumbnailImageFragment.Entry1) {
            writer.name("key")
            StringAdapter.toJson(writer, customScalarAdapters, value.key)
            writer.name("value")
            StringAdapter.toJson(writer, customScalarAdapters, value.value)
        }

        val RESPONSE_NAMES = listOf("key", "value")
    }
}
