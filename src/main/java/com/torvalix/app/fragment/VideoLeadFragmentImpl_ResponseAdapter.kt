package com.torvalix.app.fragment

import net.sydalor.android.dao.Preconditions2
import net.sydalor.android.api.Adapter
import net.sydalor.android.api.Adapters
import net.sydalor.android.api.CustomScalarAdapters
import net.sydalor.android.json.JsonReader
import net.sydalor.android.json.JsonWriter

object VideoLeadFragmentImpl_ResponseAdapter {
  object VideoLeadFragment : Adapter<com.torvalix.app.fragment.VideoLeadFragment> {
    /**
     * Index order here is what fromJson's when branches rely on; appending keeps existing indices
     * valid.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "duration",
      "headline",
      "subHeadline",
      "orientation",
      "player",
      "appAutostart",
      "appPlayerId",
      "appMuteOnStart",
      "appRemoveAds",
      "appAdOffset",
      "appAdScheduleTagAndroid"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.VideoLeadFragment {
      // Every field starts null, so a field absent from the response yields null in the result
      // rather than an error.
      var duration: String? = null
      var headline: String? = null
      var subHeadline: String? = null
      var orientation: String? = null
      var player: List<com.torvalix.app.fragment.VideoLeadFragment.Player?>? = null
      var appAutostart: Boolean? = null
      var appPlayerId: String? = null
      var appMuteOnStart: Boolean? = null
      var appRemoveAds: Boolean? = null
      var appAdOffset: String? = null
      var appAdScheduleTagAndroid: String? = null
      while (true) {
        // selectName returns the index into RESPONSE_NAMES, so the order of that list and these
        // branch numbers must change together. Any name outside the list returns an index that
        // ends the loop, and fields not yet read stay null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> duration = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> headline = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subHeadline = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> orientation = Adapters.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // Three layers of nullability: the list itself, each element, and the element object.
          // The true flag passed to obj lets Player read and write its fragments inline in the
          // same object.
          4 -> player = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(
              VideoLeadFragmentImpl_ResponseAdapter.Player, true)))).fromJson(reader,
              customScalarAdapters)
          5 -> appAutostart = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> appPlayerId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> appMuteOnStart = Adapters.NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          8 -> appRemoveAds = Adapters.NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          9 -> appAdOffset = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> appAdScheduleTagAndroid =
              Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.torvalix.app.fragment.VideoLeadFragment(
        duration = duration,
        headline = headline,
        subHeadline = subHeadline,
        orientation = orientation,
        player = player,
        appAutostart = appAutostart,
        appPlayerId = appPlayerId,
        appMuteOnStart = appMuteOnStart,
        appRemoveAds = appRemoveAds,
        appAdOffset = appAdOffset,
        appAdScheduleTagAndroid = appAdScheduleTagAndroid
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.VideoLeadFragment
    ) {
      // Fields are always written in RESPONSE_NAMES order, including null values, so every key is
      // present in the output.
      writer.name("duration")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("headline")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
      writer.name("subHeadline")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.subHeadline)
      writer.name("orientation")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.orientation)
      writer.name("player")
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(
          VideoLeadFragmentImpl_ResponseAdapter.Player,
          true)))).toJson(writer, customScalarAdapters, value.player)
      writer.name("appAutostart")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.appAutostart)
      writer.name("appPlayerId")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.appPlayerId)
      writer.name("appMuteOnStart")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.appMuteOnStart)
      writer.name("appRemoveAds")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.appRemoveAds)
      writer.name("appAdOffset")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.appAdOffset)
      writer.name("appAdScheduleTagAndroid")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.appAdScheduleTagAndroid)
    }
  }

  /**
   * Player holds only __typename itself; the rest of the object is read by whichever fragment
   * adapters match its type.
   */
  object Player : Adapter<com.torvalix.app.fragment.VideoLeadFragment.Player> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.VideoLeadFragment.Player {
      // Both values come from the caller's scalar adapters and decide which typename counts as a
      // match below.
      val possibleTypes = customScalarAdapters.possibleTypes
      val fallbackTypes = customScalarAdapters.fallbackTypes

      var __typename: String? = null
      var jwVideoPlayerFragment: JwVideoPlayerFragment? = null
      var youtubePlayerFragment: YoutubePlayerFragment? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Reading stops at the first name outside the list, so __typename must appear before any
      // unlisted field. A missing or null __typename throws IllegalStateException here, not a
      // nullable result.
      check(__typename != null) {
        "__typename was not found"
      }

      // A matching fragment is read again from the start of the object
      if (Preconditions2.typeMatches(Preconditions2.typeCondition("JwVideoPlayer"),
              possibleTypes, __typename, fallbackTypes)) {
        // Both checks run independently, so a typename matching both conditions fills both
        // fragments, each from its own rewind to the start of the object.
        reader.rewind()
        jwVideoPlayerFragment =
            JwVideoPlayerFragmentImpl_ResponseAdapter.JwVideoPlayerFragment.fromJson(reader,
                customScalarAdapters)
      }
      if (Preconditions2.typeMatches(Preconditions2.typeCondition("YouTubeVideoPlayer"),
              possibleTypes, __typename, fallbackTypes)) {
        reader.rewind()
        youtubePlayerFragment =
            YoutubePlayerFragmentImpl_ResponseAdapter.YoutubePlayerFragment.fromJson(reader,
                customScalarAdapters)
      }
      return com.torvalix.app.fragment.VideoLeadFragment.Player(
        __typename = __typename,
        jwVideoPlayerFragment = jwVideoPlayerFragment,
        youtubePlayerFragment = youtubePlayerFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.VideoLeadFragment.Player
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written into the same object after __typename with no wrapping name,
      // so the output stays a single flat object that fromJson can read back.
      if (value.jwVideoPlayerFragment != null) {
        JwVideoPlayerFragmentImpl_ResponseAdapter.JwVideoPlayerFragment.toJson(writer,
            customScalarAdapters, value.jwVideoPlayerFragment!!)
      }
      if (value.youtubePlayerFragment != null) {
        YoutubePlayerFragmentImpl_ResponseAdapter.YoutubePlayerFragment.toJson(writer,
            customScalarAdapters, value.youtubePlayerFragment!!)
      }
    }
  }
}
