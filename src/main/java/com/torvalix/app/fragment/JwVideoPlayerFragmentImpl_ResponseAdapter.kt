/*
 * Converts the JSON of a video player fragment to and from typed Kotlin objects through the Apollo
 * Adapter interface. JwVideoPlayerFragment.fromJson walks the object's keys once, filling local
 * variables, and hands the two nested objects to the VideoThumbnailImage and DataLayerObject
 * adapters, wrapped in NullableAdapter and a buffered ObjectAdapter. Each nested adapter reads its
 * own __typename, rewinds the reader and lets a fragment adapter read the same object a second
 * time. toJson mirrors this by writing __typename and then delegating. Only __typename is required
 * at every level; every other field may be absent or null.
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

/**
 * Holds one adapter per object type of the fragment; the objects keep no state beyond their name
 * lists, so one instance serves every call.
 */
object JwVideoPlayerFragmentImpl_ResponseAdapter {

  /**
   * Adapter for the nested dataLayerObject value, which carries its own __typename plus the fields
   * that DataLayerFragmentImpl_ResponseAdapter.DataLayerFragment parses.
   */
  object DataLayerObject : a<com.torvalix.app.fragment.JwVideoPlayerFragment.DataLayerObject> {
    /**
     * Lists only the key read directly here; the fragment adapter reads the rest of the object in
     * its own pass after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Expects the object to be opened by the ObjectAdapter(DataLayerObject, true) at the call site
     * and does not call beginObject or endObject itself; the buffered flag there is what lets
     * rewind work.
     */
    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.JwVideoPlayerFragment.DataLayerObject {
      var __typename: String? = null
      while (true) {
        // selectName gives the index of the next key found in RESPONSE_NAMES, so branch 0 matches
        // "__typename"; any other result ends the loop, and a repeated key overwrites the
        // variable.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      // Runs only after the rewind, so the fragment adapter starts at the first key of the object
      // rather than past the keys already consumed.
      val dataLayerFragment = DataLayerFragmentImpl_ResponseAdapter.DataLayerFragment.fromJson(reader, customScalarAdapters)

      // missingField is reached only when no __typename key was seen, and it ends the parse with
      // an error instead of returning; this check runs after the fragment has already been read.
      return com.torvalix.app.fragment.JwVideoPlayerFragment.DataLayerObject(
        __typename = __typename ?: missingField(reader, "__typename"),
        dataLayerFragment = dataLayerFragment
      )
    }

    /**
     * Writes into an object the caller has already opened: first __typename, then the keys the
     * fragment adapter writes, all at the same level.
     */
    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.JwVideoPlayerFragment.DataLayerObject,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      DataLayerFragmentImpl_ResponseAdapter.DataLayerFragment.toJson(writer, customScalarAdapters, value.dataLayerFragment)
    }
  }

  /**
   * Follows the same two-pass pattern as DataLayerObject, but the second pass builds an image
   * fragment for videoThumbnailImage.
   */
  object VideoThumbnailImage : a<com.torvalix.app.fragment.JwVideoPlayerFragment.VideoThumbnailImage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.JwVideoPlayerFragment.VideoThumbnailImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return com.torvalix.app.fragment.JwVideoPlayerFragment.VideoThumbnailImage(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.JwVideoPlayerFragment.VideoThumbnailImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters,
          value.imageFragment)
    }
  }

  /**
   * Adapter for the top-level fragment object with 26 keys; each key's position in RESPONSE_NAMES
   * is the number its when branch in fromJson must use.
   */
  object JwVideoPlayerFragment : a<com.torvalix.app.fragment.JwVideoPlayerFragment> {
    /**
     * Order matters: inserting a name shifts the index of every later one, so the branch numbers 0
     * to 25 in fromJson would have to shift with it.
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

    /**
     * Starts every field at null and assigns only those whose keys appear, so a key left out of
     * the JSON and a key sent as null both end up null. For example,
     * {"__typename":"Video","seekSeconds":12.5} yields __typename "Video", seekSeconds 12.5 and 24
     * null fields.
     */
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
      // Keys may arrive in any order; the loop stops on the first selectName result that is not a
      // listed index.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses the non-null StringAdapter, so a JSON null here is not accepted as a value.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> typeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> autoplay = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> liveVideo = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> mediaId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> muted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> playerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // seekSeconds goes through NullableDoubleAdapter into a Double, unlike the other scalars here, which use
          // NullableStringAdapter for strings and NullableBooleanAdapter for booleans.
          8 -> seekSeconds = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          9 -> videoFileType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> videoId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> videoSourceUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> videoTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> videoUuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> closedCaptionsUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null yields null; otherwise the buffered ObjectAdapter opens the nested object,
          // runs VideoThumbnailImage.fromJson, which rewinds within it, and then closes the
          // object.
          15 -> videoThumbnailImage =
              NullableAdapter(ObjectAdapter(VideoThumbnailImage, true)).fromJson(reader, customScalarAdapters)
          16 -> duration = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          18 -> appPlayerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          19 -> appAdOffset = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          20 -> appAdScheduleTagAndroid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          21 -> appAutostart = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          22 -> appMuteOnStart = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          23 -> appRemoveAds = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          24 -> subHeadline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Wrapped the same way as videoThumbnailImage, but delegates to the DataLayerObject
          // adapter.
          25 -> dataLayerObject =
              NullableAdapter(ObjectAdapter(DataLayerObject, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only __typename is checked for presence; the other 25 fields pass through as read, nulls
      // included.
      return com.torvalix.app.fragment.JwVideoPlayerFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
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

    /**
     * Writes all 26 keys in RESPONSE_NAMES order and writes nulls explicitly instead of leaving
     * keys out; the caller opens and closes the surrounding object.
     */
    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.JwVideoPlayerFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("typeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.typeId)
      writer.name("autoplay")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.autoplay)
      writer.name("liveVideo")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.liveVideo)
      writer.name("mediaId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mediaId)
      writer.name("muted")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.muted)
      writer.name("playerId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.playerId)
      writer.name("seekSeconds")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.seekSeconds)
      writer.name("videoFileType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.videoFileType)
      writer.name("videoId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.videoId)
      writer.name("videoSourceUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.videoSourceUrl)
      writer.name("videoTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.videoTitle)
      writer.name("videoUuid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.videoUuid)
      writer.name("closedCaptionsUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.closedCaptionsUrl)
      writer.name("videoThumbnailImage")
      // Writes a new object holding __typename and the image fragment's keys, or a JSON null when
      // the value is null.
      NullableAdapter(ObjectAdapter(VideoThumbnailImage, true)).toJson(writer, customScalarAdapters,
          value.videoThumbnailImage)
      writer.name("duration")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("headline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
      writer.name("appPlayerId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.appPlayerId)
      writer.name("appAdOffset")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.appAdOffset)
      writer.name("appAdScheduleTagAndroid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.appAdScheduleTagAndroid)
      writer.name("appAutostart")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.appAutostart)
      writer.name("appMuteOnStart")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.appMuteOnStart)
      writer.name("appRemoveAds")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.appRemoveAds)
      writer.name("subHeadline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subHeadline)
      writer.name("dataLayerObject")
      // The last key is written like videoThumbnailImage, but through the DataLayerObject adapter.
      NullableAdapter(ObjectAdapter(DataLayerObject, true)).toJson(writer, customScalarAdapters,
          value.dataLayerObject)
    }
  }
}
