package com.torvalix.app.fragment

import net.sydalor.android.fy.s0
import net.sydalor.android.ru.a
import net.sydalor.android.ru.c
import net.sydalor.android.ru.p
import net.sydalor.android.vu.e
import net.sydalor.android.vu.f

object VideoThumbnailImageFragmentImpl_ResponseAdapter {
    object VideoThumbnailImageFragment : a<com.torvalix.app.fragment.VideoThumbnailImageFragment> {
        override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.VideoThumbnailImageFragment {
            var _alt: String? = null
            var _id: String? = null
            var _typeId: String? = null
            var _imageUrl: com.torvalix.app.fragment.VideoThumbnailImageFragment.ImageUrl? = null
            var _rawImageUrl: com.torvalix.app.fragment.VideoThumbnailImageFragment.RawImageUrl? = null
            // Fields may arrive in any order; each slot stays null until its name is read, and
            // reading stops at the first index outside RESPONSE_NAMES.
            loop@ while (true) {
                // The returned index is a position in RESPONSE_NAMES, so the when branches must
                // keep the same order as that list.
                when (reader.G0(RESPONSE_NAMES)) {
                    0 -> _alt = c.i.fromJson(reader, customScalarAdapters)
                    1 -> _id = c.i.fromJson(reader, customScalarAdapters)
                    2 -> _typeId = c.i.fromJson(reader, customScalarAdapters)
                    // The object is not allowed to be null on its own, but the whole field is
                    // wrapped as nullable, so a JSON null or a missing key leaves imageUrl null.
                    3 -> _imageUrl = c.b(c.c(ImageUrl, false)).fromJson(reader, customScalarAdapters)
                    4 -> _rawImageUrl = c.b(c.c(RawImageUrl, false)).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // All five top-level fields are nullable, so a response missing any of them still
            // builds a fragment.
            return com.torvalix.app.fragment.VideoThumbnailImageFragment(
                alt = _alt,
                id = _id,
                typeId = _typeId,
                imageUrl = _imageUrl,
                rawImageUrl = _rawImageUrl
            )
        }

        /**
         * Writes every field, null ones included, with the same adapters used for reading, so
         * output read back gives an equal fragment.
         */
        override fun toJson(writer: f, customScalarAdapters: p, value: com.torvalix.app.fragment.VideoThumbnailImageFragment) {
            writer.a0("alt")
            c.i.toJson(writer, customScalarAdapters, value.alt)
            writer.a0("id")
            c.i.toJson(writer, customScalarAdapters, value.id)
            writer.a0("typeId")
            c.i.toJson(writer, customScalarAdapters, value.typeId)
            writer.a0("imageUrl")
            c.b(c.c(ImageUrl, false)).toJson(writer, customScalarAdapters, value.imageUrl)
            writer.a0("rawImageUrl")
            c.b(c.c(RawImageUrl, false)).toJson(writer, customScalarAdapters, value.rawImageUrl)
        }

        /**
         * Index order here sets the when branches in fromJson; keep the two in step.
         */
        val RESPONSE_NAMES = listOf("alt", "id", "typeId", "imageUrl", "rawImageUrl")
    }

    object ImageUrl : a<com.torvalix.app.fragment.VideoThumbnailImageFragment.ImageUrl> {
        override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.VideoThumbnailImageFragment.ImageUrl {
            var _entries: ArrayList<com.torvalix.app.fragment.VideoThumbnailImageFragment.Entry>? = null
            loop@ while (true) {
                when (reader.G0(RESPONSE_NAMES)) {
                    // A list of nullable Entry objects: items may be JSON null, but the list
                    // itself is required.
                    0 -> _entries = c.a(c.c(Entry, false)).a(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A missing entries key is not defaulted; s0.u is called with the field name instead
            // of building an ImageUrl with an empty list.
            return com.torvalix.app.fragment.VideoThumbnailImageFragment.ImageUrl(
                entries = _entries ?: s0.u(reader, "entries")
            )
        }

        override fun toJson(writer: f, customScalarAdapters: p, value: com.torvalix.app.fragment.VideoThumbnailImageFragment.ImageUrl) {
            writer.a0("entries")
            c.a(c.c(Entry, false)).b(writer, customScalarAdapters, value.entries)
        }

        /**
         * A single name, so index 0 is entries and any other index ends the loop.
         */
        val RESPONSE_NAMES = listOf("entries")
    }

    object Entry : a<com.torvalix.app.fragment.VideoThumbnailImageFragment.Entry> {
        override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.VideoThumbnailImageFragment.Entry {
            var _key: String? = null
            var _value: String? = null
            loop@ while (true) {
                when (reader.G0(RESPONSE_NAMES)) {
                    0 -> _key = c.a.fromJson(reader, customScalarAdapters)
                    1 -> _value = c.a.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Key and value are both required; the first missing one, in that order, is passed to
            // s0.u by name.
            return com.torvalix.app.fragment.VideoThumbnailImageFragment.Entry(
                key = _key ?: s0.u(reader, "key"),
                value = _value ?: s0.u(reader, "value")
            )
        }

        override fun toJson(writer: f, customScalarAdapters: p, value: com.torvalix.app.fragment.VideoThumbnailImageFragment.Entry) {
            writer.a0("key")
            c.a.toJson(writer, customScalarAdapters, value.key)
            writer.a0("value")
            c.a.toJson(writer, customScalarAdapters, value.value)
        }

        val RESPONSE_NAMES = listOf("key", "value")
    }

    object RawImageUrl : a<com.torvalix.app.fragment.VideoThumbnailImageFragment.RawImageUrl> {
        override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.VideoThumbnailImageFragment.RawImageUrl {
            // json is typed Any? and read through c.g, so its shape is not checked here; only its
            // presence is required.
            var _json: Any? = null
            var _entries: ArrayList<com.torvalix.app.fragment.VideoThumbnailImageFragment.Entry1>? = null
            loop@ while (true) {
                when (reader.G0(RESPONSE_NAMES)) {
                    0 -> _json = c.g.fromJson(reader, customScalarAdapters)
                    1 -> _entries = c.a(c.c(Entry1, false)).a(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Both json and entries must be present, in that order of checks.
            return com.torvalix.app.fragment.VideoThumbnailImageFragment.RawImageUrl(
                json = _json ?: s0.u(reader, "json"),
                entries = _entries ?: s0.u(reader, "entries")
            )
        }

        override fun toJson(writer: f, customScalarAdapters: p, value: com.torvalix.app.fragment.VideoThumbnailImageFragment.RawImageUrl) {
            writer.a0("json")
            c.g.toJson(writer, customScalarAdapters, value.json)
            writer.a0("entries")
            c.a(c.c(Entry1, false)).b(writer, customScalarAdapters, value.entries)
        }

        val RESPONSE_NAMES = listOf("json", "entries")
    }

    /**
     * Entry1 has the same shape and parsing as Entry, kept as a distinct type for RawImageUrl's
     * entries.
     */
    object Entry1 : a<com.torvalix.app.fragment.VideoThumbnailImageFragment.Entry1> {
        override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.VideoThumbnailImageFragment.Entry1 {
            var _key: String? = null
            var _value: String? = null
            loop@ while (true) {
                when (reader.G0(RESPONSE_NAMES)) {
                    0 -> _key = c.a.fromJson(reader, customScalarAdapters)
                    1 -> _value = c.a.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.torvalix.app.fragment.VideoThumbnailImageFragment.Entry1(
                key = _key ?: s0.u(reader, "key"),
                value = _value ?: s0.u(reader, "value")
            )
        }

        override fun toJson(writer: f, customScalarAdapters: p, value: com.torvalix.app.fragment.VideoThumbnailImageFragment.Entry1) {
            writer.a0("key")
            c.a.toJson(writer, customScalarAdapters, value.key)
            writer.a0("value")
            c.a.toJson(writer, customScalarAdapters, value.value)
        }

        val RESPONSE_NAMES = listOf("key", "value")
    }
}
