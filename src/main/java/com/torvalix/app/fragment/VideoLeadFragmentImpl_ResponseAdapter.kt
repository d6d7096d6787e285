/*
 * Converts the JSON for a video lead fragment into a VideoLeadFragment value and back. The outer
 * adapter reads and writes the flat scalar fields by name, and hands each element of the player
 * array to the nested Player adapter. Player first reads only __typename. When the type matches,
 * it rewinds the reader and lets the JwVideoPlayer or YouTubeVideoPlayer fragment adapter read the
 * same object again. Writing reverses this: it emits __typename and then the fields of whichever
 * fragments are present into the same JSON object.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes

object VideoLeadFragmentImpl_ResponseAdapter {
  object VideoLeadFragment : Adapter<com.torvalix.app.fragment.VideoLeadFragment> {
    /**
     * selectName in fromJson returns a position in this list, and each when branch is keyed to
     * that position, so adding or reordering a name means renumbering the branches to match.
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

    /**
     * Fields may arrive in any order and any may be missing; each starts as null and stays null if
     * its name never appears, so an empty object yields a VideoLeadFragment with every field null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.VideoLeadFragment {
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
        // For example, a "player" key selects 4 and an "appAdOffset" key selects 9; any result
        // without a branch ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> duration = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subHeadline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> orientation = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // The nesting means the whole array may be null and each element may be null. Each
          // element is an object read by Player with buffering turned on, which lets Player rewind
          // the reader.
          4 -> player = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(
              VideoLeadFragmentImpl_ResponseAdapter.Player, true)))).fromJson(reader,
              customScalarAdapters)
          5 -> appAutostart = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> appPlayerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> appMuteOnStart = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          8 -> appRemoveAds = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          9 -> appAdOffset = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> appAdScheduleTagAndroid =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The player list goes through filterNotNull, so [A, null, B] becomes [A, B], while a
      // missing or null array stays null.
      return com.torvalix.app.fragment.VideoLeadFragment(
        duration = duration,
        headline = headline,
        subHeadline = subHeadline,
        orientation = orientation,
        player = player?.filterNotNull(),
        appAutostart = appAutostart,
        appPlayerId = appPlayerId,
        appMuteOnStart = appMuteOnStart,
        appRemoveAds = appRemoveAds,
        appAdOffset = appAdOffset,
        appAdScheduleTagAndroid = appAdScheduleTagAndroid
      )
    }

    /**
     * Writes every field under its name, null ones included, in RESPONSE_NAMES order; it opens no
     * object itself, so the caller must already have begun one.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.VideoLeadFragment
    ) {
      writer.name("duration")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("headline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
      writer.name("subHeadline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subHeadline)
      writer.name("orientation")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.orientation)
      writer.name("player")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(
          VideoLeadFragmentImpl_ResponseAdapter.Player,
          true)))).toJson(writer, customScalarAdapters, value.player)
      writer.name("appAutostart")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.appAutostart)
      writer.name("appPlayerId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.appPlayerId)
      writer.name("appMuteOnStart")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.appMuteOnStart)
      writer.name("appRemoveAds")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.appRemoveAds)
      writer.name("appAdOffset")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.appAdOffset)
      writer.name("appAdScheduleTagAndroid")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.appAdScheduleTagAndroid)
    }
  }

  object Player : Adapter<com.torvalix.app.fragment.VideoLeadFragment.Player> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.VideoLeadFragment.Player {
      // Both sets come from customScalarAdapters and are only passed on to evaluate, which uses
      // them with __typename to decide whether a fragment applies.
      val possibleTypes = customScalarAdapters.falseVariables
      val fallbackTypes = customScalarAdapters.deferredFragmentIdentifiers

      var __typename: String? = null
      var jwVideoPlayerFragment: JwVideoPlayerFragment? = null
      var youtubePlayerFragment: YoutubePlayerFragment? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename no fragment can be chosen, so an object lacking it fails here with
      // IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // A matching fragment is read again from the start of the object
      if (possibleTypes("JwVideoPlayer").evaluate(
              possibleTypes, __typename, fallbackTypes, null)) {
        // The loop above has already read past this object's fields, so the fragment adapter needs
        // the reader set back to the start to see them.
        reader.rewind()
        jwVideoPlayerFragment =
            JwVideoPlayerFragmentImpl_ResponseAdapter.JwVideoPlayerFragment.fromJson(reader,
                customScalarAdapters)
      }
      // This test runs independently of the first, so both fragments can be filled, or neither,
      // leaving only __typename.
      if (possibleTypes("YouTubeVideoPlayer").evaluate(
              possibleTypes, __typename, fallbackTypes, null)) {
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

    /**
     * Fragment fields are merged into the current JSON object rather than nested under a name,
     * matching how fromJson read them from that same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.VideoLeadFragment.Player
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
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
