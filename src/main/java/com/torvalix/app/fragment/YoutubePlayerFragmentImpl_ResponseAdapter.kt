/*
 * Converts the YouTube player fragment between Apollo JSON streams and its Kotlin data classes.
 * The outer adapter reads fields by index into locals and builds the object when the reader stops
 * giving known names. In the other direction it writes all twelve fields back in a fixed order.
 * Its two image fields go to nested adapters. Each nested adapter reads the type name, rewinds the
 * reader and hands the same JSON object to the image fragment adapter, so one object fills both
 * parts. When writing, a nested adapter emits the type name and then the fragment's fields into
 * that same object.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

object YoutubePlayerFragmentImpl_ResponseAdapter {
  object YoutubePlayerFragment : a<com.torvalix.app.fragment.YoutubePlayerFragment> {
    /**
     * Each local starts as null and is set only when its name is read. A field missing from the
     * JSON therefore stays null, and a name repeated in the JSON keeps its last value.
     */
    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.YoutubePlayerFragment {
      var autoplay: Boolean? = null
      var id: String? = null
      var liveVideo: Boolean? = null
      var muted: Boolean? = null
      var playerId: String? = null
      var seekSeconds: Double? = null
      var typeId: String? = null
      var videoId: String? = null
      var videoPosterImage: com.torvalix.app.fragment.YoutubePlayerFragment.VideoPosterImage? = null
      var videoThumbnailImage: com.torvalix.app.fragment.YoutubePlayerFragment.VideoThumbnailImage? = null
      var videoTitle: String? = null
      var youTubeUrl: String? = null
      while (true) {
        // The index is the name's position in RESPONSE_NAMES, so that list and these branches must
        // stay in the same order. For example, "muted" gives 3 and lands in muted. Any other index
        // ends the loop by building and returning the object.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> autoplay = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> liveVideo = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> muted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> playerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> seekSeconds = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> typeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> videoId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // ObjectAdapter with true buffers the nested object so the image adapter can rewind over
          // it. NullableAdapter turns a JSON null into a null image instead of calling the image
          // adapter.
          8 -> videoPosterImage = NullableAdapter(ObjectAdapter(VideoPosterImage, true)).fromJson(reader, customScalarAdapters)
          9 -> videoThumbnailImage = NullableAdapter(ObjectAdapter(VideoThumbnailImage, true)).fromJson(reader, customScalarAdapters)
          10 -> videoTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> youTubeUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> return com.torvalix.app.fragment.YoutubePlayerFragment(
            autoplay = autoplay,
            id = id,
            liveVideo = liveVideo,
            muted = muted,
            playerId = playerId,
            seekSeconds = seekSeconds,
            typeId = typeId,
            videoId = videoId,
            videoPosterImage = videoPosterImage,
            videoThumbnailImage = videoThumbnailImage,
            videoTitle = videoTitle,
            youTubeUrl = youTubeUrl
          )
        }
      }
    }

    /**
     * All twelve names are written even when their values are null, so the output always has every
     * key. No beginObject or endObject is written here, so the enclosing object must come from the
     * caller.
     */
    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.YoutubePlayerFragment
    ) {
      writer.name("autoplay")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.autoplay)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("liveVideo")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.liveVideo)
      writer.name("muted")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.muted)
      writer.name("playerId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.playerId)
      writer.name("seekSeconds")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.seekSeconds)
      writer.name("typeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.typeId)
      writer.name("videoId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.videoId)
      writer.name("videoPosterImage")
      NullableAdapter(ObjectAdapter(VideoPosterImage, true)).toJson(writer, customScalarAdapters, value.videoPosterImage)
      writer.name("videoThumbnailImage")
      NullableAdapter(ObjectAdapter(VideoThumbnailImage, true)).toJson(writer, customScalarAdapters, value.videoThumbnailImage)
      writer.name("videoTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.videoTitle)
      writer.name("youTubeUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.youTubeUrl)
    }

    /**
     * Order matters: fromJson's branch numbers are indexes into this list.
     */
    val RESPONSE_NAMES: List<String> = listOf("autoplay",
        "id",
        "liveVideo",
        "muted",
        "playerId",
        "seekSeconds",
        "typeId",
        "videoId",
        "videoPosterImage",
        "videoThumbnailImage",
        "videoTitle",
        "youTubeUrl")
  }

  /**
   * Reads and writes the poster wrapper, whose type name and image fragment share one flat JSON
   * object.
   */
  object VideoPosterImage : a<com.torvalix.app.fragment.YoutubePlayerFragment.VideoPosterImage> {
    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.YoutubePlayerFragment.VideoPosterImage {
      var __typename: String? = null
      while (true) {
        // Only __typename is picked out. Any other index breaks the loop and leaves the rest to
        // the fragment adapter.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns the buffered reader to the start of the object so the image fragment
      // adapter sees every field, including __typename. Without it, that adapter would start after
      // the names already consumed.
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      // A missing __typename fails through missingField, because the class holds a non-null String
      // and has no null to store.
      return com.torvalix.app.fragment.YoutubePlayerFragment.VideoPosterImage(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment   
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.YoutubePlayerFragment.VideoPosterImage
    ) {   
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written after __typename into the same object, giving the flat
      // shape that fromJson reads back.
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Same steps as VideoPosterImage, applied to the thumbnail field.
   */
  object VideoThumbnailImage : a<com.torvalix.app.fragment.YoutubePlayerFragment.VideoThumbnailImage> {
    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.YoutubePlayerFragment.VideoThumbnailImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needed for the same reason as in the poster adapter: the fragment adapter must read from
      // the object's first field.
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return com.torvalix.app.fragment.YoutubePlayerFragment.VideoThumbnailImage(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment   
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.YoutubePlayerFragment.VideoThumbnailImage
    ) {   
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
