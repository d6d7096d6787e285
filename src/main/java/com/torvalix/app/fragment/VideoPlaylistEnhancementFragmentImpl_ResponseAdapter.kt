/*
 * Converts the JSON of a video playlist enhancement response to and from its Kotlin model, with
 * one adapter object per type. The top adapter reads a required typename, an optional title and
 * three optional lists whose items go to the Player, Playlist and Thumbnail adapters. Each item
 * adapter first scans its object for __typename, then rewinds the reader and hands the whole
 * object to other fragment adapters. For that reason, list items are read through buffered object
 * adapters that allow the rewind. Writing mirrors reading: the typename goes first, then the
 * nested fragment adapters add their fields to the same object.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes

object VideoPlaylistEnhancementFragmentImpl_ResponseAdapter {

    /**
     * @see [VideoPlaylistEnhancementFragment]
     */
    object VideoPlaylistEnhancementFragment : Adapter<com.torvalix.app.fragment.VideoPlaylistEnhancementFragment> {
        /**
         * Fields may arrive in any order; each selectName index picks the adapter for that key,
         * and the loop ends on any result outside 0..4. Keys that are never seen stay null, which
         * every field allows except __typename.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.VideoPlaylistEnhancementFragment {
            var __typename: String? = null
            var title: String? = null
            var player: List<com.torvalix.app.fragment.VideoPlaylistEnhancementFragment.Player?>? = null
            var playlist: List<com.torvalix.app.fragment.VideoPlaylistEnhancementFragment.Playlist?>? = null
            var thumbnail: List<com.torvalix.app.fragment.VideoPlaylistEnhancementFragment.Thumbnail?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // There are three layers: the whole list may be null, each element may be
                    // null, and each present element is read through a buffered ObjectAdapter so
                    // that Player can rewind within it.
                    2 -> player = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Player, true)))).fromJson(reader, customScalarAdapters)
                    3 -> playlist = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Playlist, true)))).fromJson(reader, customScalarAdapters)
                    4 -> thumbnail = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Thumbnail, true)))).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // missingField throws when the response lacked __typename, so a model is never built
            // without it.
            return com.torvalix.app.fragment.VideoPlaylistEnhancementFragment(
                __typename = __typename ?: missingField(reader, "__typename"),
                title = title,
                player = player,
                playlist = playlist,
                thumbnail = thumbnail
            )
        }

        /**
         * Writes every key, including null ones, in the same order as RESPONSE_NAMES; the nullable
         * wrappers write null lists and null elements as JSON null.
         */
        override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: com.torvalix.app.fragment.VideoPlaylistEnhancementFragment) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("player")
            NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Player, true)))).toJson(writer, customScalarAdapters, value.player)
            writer.name("playlist")
            NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Playlist, true)))).toJson(writer, customScalarAdapters, value.playlist)
            writer.name("thumbnail")
            NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Thumbnail, true)))).toJson(writer, customScalarAdapters, value.thumbnail)
        }

        /**
         * These indices must stay in step with the when branches in fromJson; reordering this list
         * without them would send values to the wrong fields.
         */
        val RESPONSE_NAMES = listOf("__typename", "title", "player", "playlist", "thumbnail")
    }

    /**
     * @see [Player]
     */
    object Player : Adapter<com.torvalix.app.fragment.VideoPlaylistEnhancementFragment.Player> {
        /**
         * Decides which player fragments apply from the object's __typename. For example, a
         * __typename of YouTubeVideoPlayer fills youtubePlayerFragment and leaves
         * jwVideoPlayerFragment null, while a name that matches neither set leaves both null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.VideoPlaylistEnhancementFragment.Player {
            var jwVideoPlayerFragment: JwVideoPlayerFragment? = null
            var youtubePlayerFragment: YoutubePlayerFragment? = null
            val schemaType = customScalarAdapters.falseVariables
            val memberOfTypes = customScalarAdapters.deferredFragmentIdentifiers
            var __typename: String? = null
            // Only index 0 keeps the loop going, so scanning stops at the first result other than
            // __typename.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // Unlike the sibling adapters, a missing typename here raises IllegalStateException
            // instead of going through missingField.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            val typeSet = possibleTypes("JwVideoPlayer")
            // evaluate gets falseVariables and the deferred fragment identifiers along with the
            // typename; each fragment has its own check, and each passing check rewinds before it
            // reads.
            if (typeSet.evaluate(schemaType, __typename, memberOfTypes, null)) {
                // Rewinding goes back to the start of this object so the fragment adapter also
                // sees the fields the typename scan already consumed; this relies on the item
                // having been read through a buffered ObjectAdapter.
                reader.rewind()
                jwVideoPlayerFragment = JwVideoPlayerFragmentImpl_ResponseAdapter.JwVideoPlayerFragment.fromJson(reader, customScalarAdapters)
            }
            val typeSet1 = possibleTypes("YouTubeVideoPlayer")
            if (typeSet1.evaluate(schemaType, __typename, memberOfTypes, null)) {
                reader.rewind()
                youtubePlayerFragment = YoutubePlayerFragmentImpl_ResponseAdapter.YoutubePlayerFragment.fromJson(reader, customScalarAdapters)
            }
            return com.torvalix.app.fragment.VideoPlaylistEnhancementFragment.Player(
                __typename = __typename,
                jwVideoPlayerFragment = jwVideoPlayerFragment,
                youtubePlayerFragment = youtubePlayerFragment
            )
        }

        /**
         * Fragment fields are written into the same JSON object right after __typename, and a null
         * fragment adds nothing.
         */
        override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: com.torvalix.app.fragment.VideoPlaylistEnhancementFragment.Player) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.jwVideoPlayerFragment != null) {
                JwVideoPlayerFragmentImpl_ResponseAdapter.JwVideoPlayerFragment.toJson(writer, customScalarAdapters, value.jwVideoPlayerFragment)
            }
            if (value.youtubePlayerFragment != null) {
                YoutubePlayerFragmentImpl_ResponseAdapter.YoutubePlayerFragment.toJson(writer, customScalarAdapters, value.youtubePlayerFragment)
            }
        }

        val RESPONSE_NAMES = listOf("__typename")
    }

    /**
     * @see [Playlist]
     */
    object Playlist : Adapter<com.torvalix.app.fragment.VideoPlaylistEnhancementFragment.Playlist> {
        /**
         * Every playlist item always gets a VideoPlaylistItemFragment; unlike Player, no type
         * check comes before the fragment read.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.VideoPlaylistEnhancementFragment.Playlist {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Rewind so the item fragment adapter reads the object from its first field, not from
            // where the typename scan stopped.
            reader.rewind()
            val videoPlaylistItemFragment = VideoPlaylistItemFragmentImpl_ResponseAdapter.VideoPlaylistItemFragment.fromJson(reader, customScalarAdapters)

            return com.torvalix.app.fragment.VideoPlaylistEnhancementFragment.Playlist(
                __typename = __typename ?: missingField(reader, "__typename"),
                videoPlaylistItemFragment = videoPlaylistItemFragment
            )
        }

        override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: com.torvalix.app.fragment.VideoPlaylistEnhancementFragment.Playlist) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The item fragment's fields follow __typename inside the same object.
            VideoPlaylistItemFragmentImpl_ResponseAdapter.VideoPlaylistItemFragment.toJson(writer, customScalarAdapters, value.videoPlaylistItemFragment)
        }

        val RESPONSE_NAMES = listOf("__typename")
    }

    /**
     * @see [Thumbnail]
     */
    object Thumbnail : Adapter<com.torvalix.app.fragment.VideoPlaylistEnhancementFragment.Thumbnail> {
        /**
         * Works like Playlist, but hands the rewound object to the image fragment adapter.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.VideoPlaylistEnhancementFragment.Thumbnail {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

            return com.torvalix.app.fragment.VideoPlaylistEnhancementFragment.Thumbnail(
                __typename = __typename ?: missingField(reader, "__typename"),
                imageFragment = imageFragment
            )
        }

        /**
         * Image fields are appended after __typename in the same object.
         */
        override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: com.torvalix.app.fragment.VideoPlaylistEnhancementFragment.Thumbnail) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
        }

        /**
         * Only __typename is matched directly; the image fragment adapter handles the object's
         * other fields after the rewind.
         */
        val RESPONSE_NAMES = listOf("__typename")
    }
}
