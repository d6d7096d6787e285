/*
 * Converts a video playlist item in a GraphQL response between JSON and typed Kotlin objects,
 * using Apollo adapters. The top-level adapter reads each field by name and hands the nested
 * player, poster image and thumbnail image objects to the nested adapters. Those nested adapters
 * first read `__typename`, then rewind and read the same object again through a separate fragment
 * adapter. The player's fragments are chosen by type condition, while the image fragment is always
 * read. Writing runs the other way, emitting the fields in a fixed order and letting each fragment
 * adapter add its own fields to the same object.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes

object VideoPlaylistItemFragmentImpl_ResponseAdapter {
  /**
   * Reads a player object. Each of its two fragments is set only when `__typename` matches that
   * fragment's type condition, so at most the matching one is non-null.
   */
  object Player : Adapter<com.torvalix.app.fragment.VideoPlaylistItemFragment.Player> {
    val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    com.torvalix.app.fragment.VideoPlaylistItemFragment.Player {
      var __typename: String? = null

      while (true) {
        // `selectName` returns the position of the current key in `RESPONSE_NAMES` and skips keys
        // not in the list. At the end of the object it returns -1, which reaches `else` and ends
        // the loop. For example, the key `__typename` gives 0.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // `check` throws `IllegalStateException` when the object had no `__typename`, before any
      // fragment is read.
      check(__typename != null) { "__typename was not found" }

      // Each matching fragment is read again from the start of the same object
      var jwVideoPlayerFragment: JwVideoPlayerFragment? = null
      // `evaluate` is true when `__typename` is one of the listed types. For `"JwVideoPlayer"`
      // this branch reads the JW fragment, the YouTube test below is false, and
      // `youtubePlayerFragment` stays null. A typename matching neither type leaves both fragments
      // null.
      if (possibleTypes("JwVideoPlayer").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The loop above has already consumed this object's fields. Rewinding lets the fragment
        // adapter read them again from the first field. Each nested object whose adapter rewinds
        // is read through ObjectAdapter(..., true) further down.
        reader.rewind()
        jwVideoPlayerFragment = JwVideoPlayerFragmentImpl_ResponseAdapter.JwVideoPlayerFragment.fromJson(reader, customScalarAdapters)
      }

      var youtubePlayerFragment: YoutubePlayerFragment? = null
      if (possibleTypes("YouTubeVideoPlayer").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        youtubePlayerFragment = YoutubePlayerFragmentImpl_ResponseAdapter.YoutubePlayerFragment.fromJson(reader, customScalarAdapters)
      }

      return com.torvalix.app.fragment.VideoPlaylistItemFragment.Player(
        __typename = __typename,
        jwVideoPlayerFragment = jwVideoPlayerFragment,
        youtubePlayerFragment = youtubePlayerFragment
      )
    }

    /**
     * Writes only the fields, without opening or closing an object. The `ObjectAdapter` wrapper in
     * the top-level `toJson` supplies the braces. A null fragment is skipped, so a player matching
     * neither type writes just `__typename`.
     */
    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: com.torvalix.app.fragment.VideoPlaylistItemFragment.Player) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.jwVideoPlayerFragment != null) {
        JwVideoPlayerFragmentImpl_ResponseAdapter.JwVideoPlayerFragment.toJson(writer, customScalarAdapters, value.jwVideoPlayerFragment!!)
      }
      if (value.youtubePlayerFragment != null) {
        YoutubePlayerFragmentImpl_ResponseAdapter.YoutubePlayerFragment.toJson(writer, customScalarAdapters, value.youtubePlayerFragment!!)
      }
    }
  }

  /**
   * Reads a poster image. Unlike `Player`, it has a single fragment that applies to every
   * typename.
   */
  object PosterImage : Adapter<com.torvalix.app.fragment.VideoPlaylistItemFragment.PosterImage> {
    val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    com.torvalix.app.fragment.VideoPlaylistItemFragment.PosterImage {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The rewind has no type check, so the image fragment is always read from the start of the
      // object, and `imageFragment` is never null.
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      // `missingField` throws only after the fragment read has finished, so a missing `__typename`
      // is reported once the whole object has been consumed.
      return com.torvalix.app.fragment.VideoPlaylistItemFragment.PosterImage(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: com.torvalix.app.fragment.VideoPlaylistItemFragment.PosterImage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The image fragment's fields are written into the same object, straight after `__typename`.
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * Reads and writes exactly like `PosterImage`; only the result type differs.
   */
  object ThumbnailImage : Adapter<com.torvalix.app.fragment.VideoPlaylistItemFragment.ThumbnailImage> {
    val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    com.torvalix.app.fragment.VideoPlaylistItemFragment.ThumbnailImage {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return com.torvalix.app.fragment.VideoPlaylistItemFragment.ThumbnailImage(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: com.torvalix.app.fragment.VideoPlaylistItemFragment.ThumbnailImage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  object VideoPlaylistItemFragment : Adapter<com.torvalix.app.fragment.VideoPlaylistItemFragment> {
    /**
     * The position of each name is the index matched in the `when` below. For example, `"player"`
     * is 11. Inserting or reordering names means renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
    "__typename", "title", "description", "target", "type", "url",
    "closedCaptionsUrl", "videoSourceUrl", "contentId", "date", "duration", "player",
    "posterImage", "thumbnailImage"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    com.torvalix.app.fragment.VideoPlaylistItemFragment {
      var __typename: String? = null
      var title: String? = null
      var description: String? = null
      var target: String? = null
      var type: String? = null
      var url: String? = null
      var closedCaptionsUrl: String? = null
      var videoSourceUrl: String? = null
      var contentId: String? = null
      var date: String? = null
      var duration: String? = null
      var player: com.torvalix.app.fragment.VideoPlaylistItemFragment.Player? = null
      var posterImage: com.torvalix.app.fragment.VideoPlaylistItemFragment.PosterImage? = null
      var thumbnailImage: com.torvalix.app.fragment.VideoPlaylistItemFragment.ThumbnailImage? = null

      // If a key appears twice, the later value overwrites the earlier one. Keys not listed are
      // skipped by `selectName`.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each field except `__typename` accepts JSON null and is left null when its key is
          // absent.
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> target = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> closedCaptionsUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> videoSourceUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> contentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> duration = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // `NullableAdapter` returns null for a JSON null without calling `Player`. Otherwise the
          // `true` flag makes `ObjectAdapter` buffer the object, which is what lets `Player`
          // rewind and read it again.
          11 -> player = NullableAdapter(ObjectAdapter(Player, true)).fromJson(reader, customScalarAdapters)
          12 -> posterImage = NullableAdapter(ObjectAdapter(PosterImage, true)).fromJson(reader, customScalarAdapters)
          13 -> thumbnailImage = NullableAdapter(ObjectAdapter(ThumbnailImage, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // `missingField` throws and returns `Nothing`. The compiler therefore treats `__typename` as
      // non-null in the constructor call below.
      if (__typename == null) missingField(reader, "__typename")

      return com.torvalix.app.fragment.VideoPlaylistItemFragment(
        __typename = __typename,
        title = title,
        description = description,
        target = target,
        type = type,
        url = url,
        closedCaptionsUrl = closedCaptionsUrl,
        videoSourceUrl = videoSourceUrl,
        contentId = contentId,
        date = date,
        duration = duration,
        player = player,
        posterImage = posterImage,
        thumbnailImage = thumbnailImage
      )
    }

    /**
     * Writes every key in the same order as `RESPONSE_NAMES`, including those whose value is null.
     * A null string is written as JSON null rather than left out.
     */
    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: com.torvalix.app.fragment.VideoPlaylistItemFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("target")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.target)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("closedCaptionsUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.closedCaptionsUrl)
      writer.name("videoSourceUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.videoSourceUrl)
      writer.name("contentId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentId)
      writer.name("date")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("duration")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("player")
      // Uses the same wrappers as reading. A null player becomes JSON null; otherwise
      // `ObjectAdapter` opens and closes the object around the fields that `Player.toJson` writes.
      NullableAdapter(ObjectAdapter(Player, true)).toJson(writer, customScalarAdapters, value.player)
      writer.name("posterImage")
      NullableAdapter(ObjectAdapter(PosterImage, true)).toJson(writer, customScalarAdapters, value.posterImage)
      writer.name("thumbnailImage")
      NullableAdapter(ObjectAdapter(ThumbnailImage, true)).toJson(writer, customScalarAdapters, value.thumbnailImage)
    }
  }
}
