package com.torvalix.app.fragment

import net.sydalor.android.fy.s0
import net.sydalor.android.ru.a
import net.sydalor.android.ru.c
import net.sydalor.android.ru.p
import net.sydalor.android.vu.e
import net.sydalor.android.vu.f

object YoutubePlayerFragmentImpl_ResponseAdapter {
  /**
   * Field order in RESPONSE_NAMES must match the index branches in fromJson; reordering the list
   * without the branches swaps values between fields.
   */
  object YoutubePlayerFragment : a<com.torvalix.app.fragment.YoutubePlayerFragment> {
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
      // The loop ends on any index outside 0..11, and only then is the object built, so every key
      // present before that point has been read.
      while (true) {
        when (reader.G0(RESPONSE_NAMES)) {
          0 -> autoplay = c.l.fromJson(reader, customScalarAdapters)
          1 -> id = c.i.fromJson(reader, customScalarAdapters)
          2 -> liveVideo = c.l.fromJson(reader, customScalarAdapters)
          3 -> muted = c.l.fromJson(reader, customScalarAdapters)
          4 -> playerId = c.i.fromJson(reader, customScalarAdapters)
          5 -> seekSeconds = c.j.fromJson(reader, customScalarAdapters)
          6 -> typeId = c.i.fromJson(reader, customScalarAdapters)
          7 -> videoId = c.i.fromJson(reader, customScalarAdapters)
          // Image objects are parsed through a nullable wrapper, so an explicit null in the
          // response leaves the field null rather than failing.
          8 -> videoPosterImage = c.b(c.c(VideoPosterImage, true)).fromJson(reader, customScalarAdapters)
          9 -> videoThumbnailImage = c.b(c.c(VideoThumbnailImage, true)).fromJson(reader, customScalarAdapters)
          10 -> videoTitle = c.i.fromJson(reader, customScalarAdapters)
          11 -> youTubeUrl = c.i.fromJson(reader, customScalarAdapters)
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
     * Keys are written in the same order as RESPONSE_NAMES, and every field is written even when
     * null.
     */
    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.YoutubePlayerFragment
    ) {
      writer.a0("autoplay")
      c.l.toJson(writer, customScalarAdapters, value.autoplay)
      writer.a0("id")
      c.i.toJson(writer, customScalarAdapters, value.id)
      writer.a0("liveVideo")
      c.l.toJson(writer, customScalarAdapters, value.liveVideo)
      writer.a0("muted")
      c.l.toJson(writer, customScalarAdapters, value.muted)
      writer.a0("playerId")
      c.i.toJson(writer, customScalarAdapters, value.playerId)
      writer.a0("seekSeconds")
      c.j.toJson(writer, customScalarAdapters, value.seekSeconds)
      writer.a0("typeId")
      c.i.toJson(writer, customScalarAdapters, value.typeId)
      writer.a0("videoId")
      c.i.toJson(writer, customScalarAdapters, value.videoId)
      writer.a0("videoPosterImage")
      c.b(c.c(VideoPosterImage, true)).toJson(writer, customScalarAdapters, value.videoPosterImage)
      writer.a0("videoThumbnailImage")
      c.b(c.c(VideoThumbnailImage, true)).toJson(writer, customScalarAdapters, value.videoThumbnailImage)
      writer.a0("videoTitle")
      c.i.toJson(writer, customScalarAdapters, value.videoTitle)
      writer.a0("youTubeUrl")
      c.i.toJson(writer, customScalarAdapters, value.youTubeUrl)
    }

    /**
     * Index positions here are what fromJson matches on: "autoplay" is 0 and "youTubeUrl" is 11.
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

  object VideoPosterImage : a<com.torvalix.app.fragment.YoutubePlayerFragment.VideoPosterImage> {
    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.YoutubePlayerFragment.VideoPosterImage {
      var __typename: String? = null
      while (true) {
        when (reader.G0(RESPONSE_NAMES)) {
          0 -> __typename = c.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The reader is rewound so the image fragment adapter sees the same object from its start,
      // including fields already passed while looking for __typename.
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return com.torvalix.app.fragment.YoutubePlayerFragment.VideoPosterImage(
        __typename = __typename ?: s0.u(reader, "__typename"),
        imageFragment = imageFragment   
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.YoutubePlayerFragment.VideoPosterImage
    ) {   
      writer.a0("__typename")
      c.a.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same JSON object as __typename, mirroring how
      // fromJson read both from one object.
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  object VideoThumbnailImage : a<com.torvalix.app.fragment.YoutubePlayerFragment.VideoThumbnailImage> {
    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.YoutubePlayerFragment.VideoThumbnailImage {
      var __typename: String? = null
      while (true) {
        when (reader.G0(RESPONSE_NAMES)) {
          0 -> __typename = c.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rewind as the poster image: the fragment adapter must reread this object from its
      // first field.
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return com.torvalix.app.fragment.YoutubePlayerFragment.VideoThumbnailImage(
        __typename = __typename ?: s0.u(reader, "__typename"),
        imageFragment = imageFragment   
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.YoutubePlayerFragment.VideoThumbnailImage
    ) {   
      writer.a0("__typename")
      c.a.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
