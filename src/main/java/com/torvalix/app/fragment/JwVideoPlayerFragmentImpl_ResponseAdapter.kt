package com.torvalix.app.fragment

import net.sydalor.android.fy.s0
import net.sydalor.android.ru.a
import net.sydalor.android.ru.c
import net.sydalor.android.ru.p
import net.sydalor.android.vu.e
import net.sydalor.android.vu.f

/**
 * Adapters that read and write the JwVideoPlayerFragment response shape, field by field, in the
 * order of each RESPONSE_NAMES list.
 */
object JwVideoPlayerFragmentImpl_ResponseAdapter {

  /**
   * Reads only __typename itself and leaves every other key of the object to DataLayerFragment,
   * which reads the same object after a rewind.
   */
  object DataLayerObject : a<com.torvalix.app.fragment.JwVideoPlayerFragment.DataLayerObject> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.JwVideoPlayerFragment.DataLayerObject {
      var __typename: String? = null
      while (true) {
        // G0 returns the index of the next key in RESPONSE_NAMES; any other value ends the loop,
        // so each when branch index must match its name's position in the list.
        when (reader.G0(RESPONSE_NAMES)) {
          0 -> __typename = c.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      // Must run after the rewind; the fragment's fields sit in the same object as __typename, so
      // reading on from where the loop stopped would miss them.
      val dataLayerFragment = DataLayerFragmentImpl_ResponseAdapter.DataLayerFragment.fromJson(reader, customScalarAdapters)

      // A missing __typename goes to s0.u rather than falling back to a default, because the
      // property is non-null.
      return com.torvalix.app.fragment.JwVideoPlayerFragment.DataLayerObject(
        __typename = __typename ?: s0.u(reader, "__typename"),
        dataLayerFragment = dataLayerFragment
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.JwVideoPlayerFragment.DataLayerObject,
    ) {
      // The fragment writes its fields into this same object with no key of its own, so its names
      // must not clash with __typename.
      writer.a0("__typename")
      c.a.toJson(writer, customScalarAdapters, value.__typename)
      DataLayerFragmentImpl_ResponseAdapter.DataLayerFragment.toJson(writer, customScalarAdapters, value.dataLayerFragment)
    }
  }

  /**
   * Follows the same pattern as DataLayerObject: only __typename here, with the rest of the object
   * read by ImageFragment after a rewind.
   */
  object VideoThumbnailImage : a<com.torvalix.app.fragment.JwVideoPlayerFragment.VideoThumbnailImage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.JwVideoPlayerFragment.VideoThumbnailImage {
      var __typename: String? = null
      while (true) {
        when (reader.G0(RESPONSE_NAMES)) {
          0 -> __typename = c.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      // Has to come after the rewind so that ImageFragment sees the object from its first key.
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return com.torvalix.app.fragment.JwVideoPlayerFragment.VideoThumbnailImage(
        __typename = __typename ?: s0.u(reader, "__typename"),
        imageFragment = imageFragment
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.JwVideoPlayerFragment.VideoThumbnailImage,
    ) {
      writer.a0("__typename")
      c.a.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the image fields flat next to __typename, mirroring how fromJson reads them from
      // one object.
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters,
          value.imageFragment)
    }
  }

  /**
   * Every field except __typename is nullable, so a key that is absent or null just stays null.
   */
  object JwVideoPlayerFragment : a<com.torvalix.app.fragment.JwVideoPlayerFragment> {
    /**
     * The order here fixes the index each when branch in fromJson expects; to add or move a name,
     * shift the matching branch numbers too, or values will land in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "typeId",
      "autoplay",
      "liveVideo",
      "mediaId",
      "muted",
      "playerId",
      "seekSeconds",
      "videoFileType",
      "videoId",
      "videoSourceUrl",
      "videoTitle",
      "videoUuid",
      "closedCaptionsUrl",
      "videoThumbnailImage",
      "duration",
      "headline",
      "appPlayerId",
      "appAdOffset",
      "appAdScheduleTagAndroid",
      "appAutostart",
      "appMuteOnStart",
      "appRemoveAds",
      "subHeadline",
      "dataLayerObject"
    )

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.JwVideoPlayerFragment {
      var __typename: String? = null
      var id: String? = null
      var typeId: String? = null
      var autoplay: Boolean? = null
      var liveVideo: Boolean? = null
      var mediaId: String? = null
      var muted: Boolean? = null
      var playerId: String? = null
      var seekSeconds: Double? = null
      var videoFileType: String? = null
      var videoId: String? = null
      var videoSourceUrl: String? = null
      var videoTitle: String? = null
      var videoUuid: String? = null
      var closedCaptionsUrl: String? = null
      var videoThumbnailImage: com.torvalix.app.fragment.JwVideoPlayerFragment.VideoThumbnailImage? = null
      var duration: String? = null
      var headline: String? = null
      var appPlayerId: String? = null
      var appAdOffset: String? = null
      var appAdScheduleTagAndroid: String? = null
      var appAutostart: Boolean? = null
      var appMuteOnStart: Boolean? = null
      var appRemoveAds: Boolean? = null
      var subHeadline: String? = null
      var dataLayerObject: com.torvalix.app.fragment.JwVideoPlayerFragment.DataLayerObject? = null
      // Keys may come in any order; a key that repeats is read again and its later value replaces
      // the earlier one.
      while (true) {
        when (reader.G0(RESPONSE_NAMES)) {
          0 -> __typename = c.a.fromJson(reader, customScalarAdapters)
          1 -> id = c.i.fromJson(reader, customScalarAdapters)
          2 -> typeId = c.i.fromJson(reader, customScalarAdapters)
          3 -> autoplay = c.l.fromJson(reader, customScalarAdapters)
          4 -> liveVideo = c.l.fromJson(reader, customScalarAdapters)
          5 -> mediaId = c.i.fromJson(reader, customScalarAdapters)
          6 -> muted = c.l.fromJson(reader, customScalarAdapters)
          7 -> playerId = c.i.fromJson(reader, customScalarAdapters)
          // seekSeconds goes through c.j into a Double, unlike the other scalars here, which use
          // c.i for strings and c.l for booleans.
          8 -> seekSeconds = c.j.fromJson(reader, customScalarAdapters)
          9 -> videoFileType = c.i.fromJson(reader, customScalarAdapters)
          10 -> videoId = c.i.fromJson(reader, customScalarAdapters)
          11 -> videoSourceUrl = c.i.fromJson(reader, customScalarAdapters)
          12 -> videoTitle = c.i.fromJson(reader, customScalarAdapters)
          13 -> videoUuid = c.i.fromJson(reader, customScalarAdapters)
          14 -> closedCaptionsUrl = c.i.fromJson(reader, customScalarAdapters)
          // The object adapter is passed true and then wrapped by c.b, which lets a JSON null give
          // a null thumbnail instead of failing.
          15 -> videoThumbnailImage =
              c.b(c.c(VideoThumbnailImage, true)).fromJson(reader, customScalarAdapters)
          // duration is kept as a String, so no number conversion happens here.
          16 -> duration = c.i.fromJson(reader, customScalarAdapters)
          17 -> headline = c.i.fromJson(reader, customScalarAdapters)
          18 -> appPlayerId = c.i.fromJson(reader, customScalarAdapters)
          19 -> appAdOffset = c.i.fromJson(reader, customScalarAdapters)
          20 -> appAdScheduleTagAndroid = c.i.fromJson(reader, customScalarAdapters)
          21 -> appAutostart = c.l.fromJson(reader, customScalarAdapters)
          22 -> appMuteOnStart = c.l.fromJson(reader, customScalarAdapters)
          23 -> appRemoveAds = c.l.fromJson(reader, customScalarAdapters)
          24 -> subHeadline = c.i.fromJson(reader, customScalarAdapters)
          // Wrapped the same way as videoThumbnailImage, so a null dataLayerObject is allowed.
          25 -> dataLayerObject =
              c.b(c.c(DataLayerObject, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only a missing __typename stops the build; every other field goes through as it was read.
      return com.torvalix.app.fragment.JwVideoPlayerFragment(
        __typename = __typename ?: s0.u(reader, "__typename"),
        id = id,
        typeId = typeId,
        autoplay = autoplay,
        liveVideo = liveVideo,
        mediaId = mediaId,
        muted = muted,
        playerId = playerId,
        seekSeconds = seekSeconds,
        videoFileType = videoFileType,
        videoId = videoId,
        videoSourceUrl = videoSourceUrl,
        videoTitle = videoTitle,
        videoUuid = videoUuid,
        closedCaptionsUrl = closedCaptionsUrl,
        videoThumbnailImage = videoThumbnailImage,
        duration = duration,
        headline = headline,
        appPlayerId = appPlayerId,
        appAdOffset = appAdOffset,
        appAdScheduleTagAndroid = appAdScheduleTagAndroid,
        appAutostart = appAutostart,
        appMuteOnStart = appMuteOnStart,
        appRemoveAds = appRemoveAds,
        subHeadline = subHeadline,
        dataLayerObject = dataLayerObject
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.JwVideoPlayerFragment,
    ) {
      // Keys are written in RESPONSE_NAMES order, and nullable fields are still written as
      // explicit nulls.
      writer.a0("__typename")
      c.a.toJson(writer, customScalarAdapters, value.__typename)
      writer.a0("id")
      c.i.toJson(writer, customScalarAdapters, value.id)
      writer.a0("typeId")
      c.i.toJson(writer, customScalarAdapters, value.typeId)
      writer.a0("autoplay")
      c.l.toJson(writer, customScalarAdapters, value.autoplay)
      writer.a0("liveVideo")
      c.l.toJson(writer, customScalarAdapters, value.liveVideo)
      writer.a0("mediaId")
      c.i.toJson(writer, customScalarAdapters, value.mediaId)
      writer.a0("muted")
      c.l.toJson(writer, customScalarAdapters, value.muted)
      writer.a0("playerId")
      c.i.toJson(writer, customScalarAdapters, value.playerId)
      writer.a0("seekSeconds")
      c.j.toJson(writer, customScalarAdapters, value.seekSeconds)
      writer.a0("videoFileType")
      c.i.toJson(writer, customScalarAdapters, value.videoFileType)
      writer.a0("videoId")
      c.i.toJson(writer, customScalarAdapters, value.videoId)
      writer.a0("videoSourceUrl")
      c.i.toJson(writer, customScalarAdapters, value.videoSourceUrl)
      writer.a0("videoTitle")
      c.i.toJson(writer, customScalarAdapters, value.videoTitle)
      writer.a0("videoUuid")
      c.i.toJson(writer, customScalarAdapters, value.videoUuid)
      writer.a0("closedCaptionsUrl")
      c.i.toJson(writer, customScalarAdapters, value.closedCaptionsUrl)
      writer.a0("videoThumbnailImage")
      // Uses the same wrapped adapter as fromJson so a null thumbnail writes back as null.
      c.b(c.c(VideoThumbnailImage, true)).toJson(writer, customScalarAdapters,
          value.videoThumbnailImage)
      writer.a0("duration")
      c.i.toJson(writer, customScalarAdapters, value.duration)
      writer.a0("headline")
      c.i.toJson(writer, customScalarAdapters, value.headline)
      writer.a0("appPlayerId")
      c.i.toJson(writer, customScalarAdapters, value.appPlayerId)
      writer.a0("appAdOffset")
      c.i.toJson(writer, customScalarAdapters, value.appAdOffset)
      writer.a0("appAdScheduleTagAndroid")
      c.i.toJson(writer, customScalarAdapters, value.appAdScheduleTagAndroid)
      writer.a0("appAutostart")
      c.l.toJson(writer, customScalarAdapters, value.appAutostart)
      writer.a0("appMuteOnStart")
      c.l.toJson(writer, customScalarAdapters, value.appMuteOnStart)
      writer.a0("appRemoveAds")
      c.l.toJson(writer, customScalarAdapters, value.appRemoveAds)
      writer.a0("subHeadline")
      c.i.toJson(writer, customScalarAdapters, value.subHeadline)
      writer.a0("dataLayerObject")
      c.b(c.c(DataLayerObject, true)).toJson(writer, customScalarAdapters,
          value.dataLayerObject)
    }
  }
}
