/*
 * Converts between JSON and the YouTubeVideoPlayerFragment model tree in both directions, with one
 * adapter object per model class. Reading goes from the fragment to its optional thumbnail, then
 * to the optional image and rawImageUrl holders, and each holder carries a required list of
 * key/value entries. Each fromJson collects fields into local nullable variables as the reader
 * yields names from RESPONSE_NAMES, then builds the model. A required field that never appeared
 * makes missingField throw. Parent adapters reach their children through ObjectAdapter, which
 * opens and closes the nested JSON object.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

object YouTubeVideoPlayerFragmentImpl_ResponseAdapter {

    object YouTubeVideoPlayerFragment : a<com.torvalix.app.fragment.YouTubeVideoPlayerFragment> {
        /**
         * The position in this list is the index that selectName returns, so the 0 branch below
         * must stay paired with "videoThumbnailImage".
         */
        val RESPONSE_NAMES: List<String> = listOf("videoThumbnailImage")

        /**
         * This adapter does not open an object itself, so the caller must already have the reader
         * inside the fragment's JSON object. If the field is absent, the fragment is built with a
         * null thumbnail rather than failing.
         */
        override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.YouTubeVideoPlayerFragment {
            var _videoThumbnailImage: com.torvalix.app.fragment.YouTubeVideoPlayerFragment.VideoThumbnailImage? = null

            // Fields are accepted in whatever order the JSON gives them. The loop ends on the
            // first selectName result that is not a listed index, and a name seen twice keeps its
            // last value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableAdapter turns a JSON null into a null thumbnail. Only a non-null
                    // value is handed to ObjectAdapter, which enters the nested object before
                    // VideoThumbnailImage.fromJson runs.
                    0 -> _videoThumbnailImage = NullableAdapter(ObjectAdapter(VideoThumbnailImage, false)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return com.torvalix.app.fragment.YouTubeVideoPlayerFragment(
                videoThumbnailImage = _videoThumbnailImage
            )
        }

        /**
         * Only the field name and value are written here; the enclosing object braces are the
         * caller's job, matching fromJson.
         */
        override fun toJson(writer: f, customScalarAdapters: p, value: com.torvalix.app.fragment.YouTubeVideoPlayerFragment) {
            writer.name("videoThumbnailImage")
            NullableAdapter(ObjectAdapter(VideoThumbnailImage, false)).toJson(writer, customScalarAdapters, value.videoThumbnailImage)
        }
    }

    object VideoThumbnailImage : a<com.torvalix.app.fragment.YouTubeVideoPlayerFragment.VideoThumbnailImage> {
        /**
         * Index 0 maps to image and index 1 to rawImageUrl in the when below, so reordering this
         * list without the branches would swap the two fields.
         */
        val RESPONSE_NAMES: List<String> = listOf("image", "rawImageUrl")

        /**
         * Both children are optional, so an object with neither key yields
         * VideoThumbnailImage(image = null, rawImageUrl = null).
         */
        override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.YouTubeVideoPlayerFragment.VideoThumbnailImage {
            var _image: com.torvalix.app.fragment.YouTubeVideoPlayerFragment.Image? = null
            var _rawImageUrl: com.torvalix.app.fragment.YouTubeVideoPlayerFragment.RawImageUrl? = null

            while (true) {
                // For example, {"rawImageUrl": {...}, "image": null} gives 1 and then 0, filling
                // _rawImageUrl and leaving _image null.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _image = NullableAdapter(ObjectAdapter(Image, false)).fromJson(reader, customScalarAdapters)
                    1 -> _rawImageUrl = NullableAdapter(ObjectAdapter(RawImageUrl, false)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return com.torvalix.app.fragment.YouTubeVideoPlayerFragment.VideoThumbnailImage(
                image = _image,
                rawImageUrl = _rawImageUrl
            )
        }

        /**
         * Fields are written as image then rawImageUrl, whatever order they were read in.
         */
        override fun toJson(writer: f, customScalarAdapters: p, value: com.torvalix.app.fragment.YouTubeVideoPlayerFragment.VideoThumbnailImage) {
            writer.name("image")
            NullableAdapter(ObjectAdapter(Image, false)).toJson(writer, customScalarAdapters, value.image)
            writer.name("rawImageUrl")
            NullableAdapter(ObjectAdapter(RawImageUrl, false)).toJson(writer, customScalarAdapters, value.rawImageUrl)
        }
    }

    object RawImageUrl : a<com.torvalix.app.fragment.YouTubeVideoPlayerFragment.RawImageUrl> {
        val RESPONSE_NAMES: List<String> = listOf("entries")

        override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.YouTubeVideoPlayerFragment.RawImageUrl {
            var _entries: List<com.torvalix.app.fragment.YouTubeVideoPlayerFragment.Entry1?>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The list adapter wraps a nullable Entry1 adapter, so a null element
                    // inside the array is kept while the list itself is required below.
                    0 -> _entries = ListAdapter(NullableAdapter(ObjectAdapter(Entry1, false))).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An absent entries key reaches missingField, which throws instead of returning, so no
            // RawImageUrl is built.
            return com.torvalix.app.fragment.YouTubeVideoPlayerFragment.RawImageUrl(
                entries = _entries ?: missingField(reader, "entries")
            )
        }

        override fun toJson(writer: f, customScalarAdapters: p, value: com.torvalix.app.fragment.YouTubeVideoPlayerFragment.RawImageUrl) {
            writer.name("entries")
            // Each null element is written as JSON null, which keeps the array's length and
            // positions the same as the model's.
            ListAdapter(NullableAdapter(ObjectAdapter(Entry1, false))).toJson(writer, customScalarAdapters, value.entries as List<com.torvalix.app.fragment.YouTubeVideoPlayerFragment.Entry1?>)
        }
    }

    object Entry1 : a<com.torvalix.app.fragment.YouTubeVideoPlayerFragment.Entry1> {
        /**
         * Index 0 is "key" and index 1 is "value"; both are read with the string adapter StringAdapter.
         */
        val RESPONSE_NAMES: List<String> = listOf("key", "value")

        /**
         * Worked example: {"value":"b","key":"a"} makes selectName return 1, then 0, then end,
         * which produces Entry1(key = "a", value = "b").
         */
        override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.YouTubeVideoPlayerFragment.Entry1 {
            var _key: String? = null
            var _value: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both strings are required, so if either key is absent, missingField throws and the
            // enclosing list parse fails with it.
            return com.torvalix.app.fragment.YouTubeVideoPlayerFragment.Entry1(
                key = _key ?: missingField(reader, "key"),
                value = _value ?: missingField(reader, "value")
            )
        }

        /**
         * Key is always written before value, so a read followed by a write puts the two fields in
         * a fixed order.
         */
        override fun toJson(writer: f, customScalarAdapters: p, value: com.torvalix.app.fragment.YouTubeVideoPlayerFragment.Entry1) {
            writer.name("key")
            StringAdapter.toJson(writer, customScalarAdapters, value.key)
            writer.name("value")
            StringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * This adapter has the same structure as RawImageUrl but builds Image and its list of Entry
     * rather than Entry1, so the two adapters are not interchangeable.
     */
    object Image : a<com.torvalix.app.fragment.YouTubeVideoPlayerFragment.Image> {
        val RESPONSE_NAMES: List<String> = listOf("entries")

        override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.YouTubeVideoPlayerFragment.Image {
            var _entries: List<com.torvalix.app.fragment.YouTubeVideoPlayerFragment.Entry?>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _entries = ListAdapter(NullableAdapter(ObjectAdapter(Entry, false))).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An empty entries array is accepted and yields an empty list; only a missing key
            // throws.
            return com.torvalix.app.fragment.YouTubeVideoPlayerFragment.Image(
                entries = _entries ?: missingField(reader, "entries")
            )
        }

        override fun toJson(writer: f, customScalarAdapters: p, value: com.torvalix.app.fragment.YouTubeVideoPlayerFragment.Image) {
            writer.name("entries")
            ListAdapter(NullableAdapter(ObjectAdapter(Entry, false))).toJson(writer, customScalarAdapters, value.entries as List<com.torvalix.app.fragment.YouTubeVideoPlayerFragment.Entry?>)
        }
    }

    /**
     * This adapter reads and writes exactly like Entry1, field for field, but targets the Entry
     * model used by Image.
     */
    object Entry : a<com.torvalix.app.fragment.YouTubeVideoPlayerFragment.Entry> {
        val RESPONSE_NAMES: List<String> = listOf("key", "value")

        override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.YouTubeVideoPlayerFragment.Entry {
            var _key: String? = null
            var _value: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // As in Entry1, a missing key or value throws through missingField rather than leaving
            // the field null.
            return com.torvalix.app.fragment.YouTubeVideoPlayerFragment.Entry(
                key = _key ?: missingField(reader, "key"),
                value = _value ?: missingField(reader, "value")
            )
        }

        override fun toJson(writer: f, customScalarAdapters: p, value: com.torvalix.app.fragment.YouTubeVideoPlayerFragment.Entry) {
            writer.name("key")
            StringAdapter.toJson(writer, customScalarAdapters, value.key)
            writer.name("value")
            StringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }
}
