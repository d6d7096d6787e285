/*
 * Converts the VideoPlaylistModuleFragment model to and from JSON. The outer adapter reads or
 * writes the module's scalar fields itself and passes the player and playlist values to the nested
 * Player and Playlist adapters. Those nested adapters first read only __typename. They then rewind
 * the buffered object and read it again with each shared fragment adapter whose type condition
 * matches that typename. Writing mirrors reading: __typename comes first, then the fields of any
 * fragment that is present. The rewinds depend on obj(true), which buffers the nested objects.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.evaluate

internal object VideoPlaylistModuleFragmentImpl_ResponseAdapter {
  internal object VideoPlaylistModuleFragment :
      Adapter<com.torvalix.app.fragment.VideoPlaylistModuleFragment> {
    /**
     * Each position in this list is the branch number in fromJson's when. Adding, removing or
     * reordering a name means renumbering those branches too, or values land in the wrong
     * variable.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "title", "description",
        "shouldHideFirstItemDescription", "id", "gtmModuleTopic", "gtmModuleStyle",
        "gtmModuleName", "gtmModuleHeadline", "typeId", "videoPlaylistStyle", "anchorId",
        "ctaTarget", "ctaUrl", "iu", "player", "playlist", "appAutostart", "appPlayerId",
        "appMuteOnStart", "appRemoveAds", "appAdOffset", "appAdScheduleTagAndroid")

    /**
     * Fields may arrive in any order, and each goes into a local that starts as null. Any
     * selectName result outside 0..22 ends the loop. Only __typename and
     * shouldHideFirstItemDescription are required: if either never arrives, missingField is called
     * instead of building the model. Every other absent field simply stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.VideoPlaylistModuleFragment {
      var __typename: String? = null
      var title: String? = null
      var description: String? = null
      var shouldHideFirstItemDescription: Boolean? = null
      var id: String? = null
      var gtmModuleTopic: String? = null
      var gtmModuleStyle: String? = null
      var gtmModuleName: String? = null
      var gtmModuleHeadline: String? = null
      var typeId: String? = null
      var videoPlaylistStyle: String? = null
      var anchorId: String? = null
      var ctaTarget: String? = null
      var ctaUrl: String? = null
      var iu: String? = null
      var player: com.torvalix.app.fragment.VideoPlaylistModuleFragment.Player? = null
      // The elements are nullable because the JSON list may hold null entries; they are dropped
      // when the model is built below.
      var playlist: List<com.torvalix.app.fragment.VideoPlaylistModuleFragment.Playlist?>? = null
      var appAutostart: Boolean? = null
      var appPlayerId: String? = null
      var appMuteOnStart: Boolean? = null
      var appRemoveAds: Boolean? = null
      var appAdOffset: String? = null
      var appAdScheduleTagAndroid: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The non-null StringAdapter and BooleanAdapter are used only for the two fields that
          // get a missingField fallback; every other field uses a Nullable variant.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> shouldHideFirstItemDescription =
              BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> gtmModuleTopic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> gtmModuleStyle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> gtmModuleName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> gtmModuleHeadline =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> typeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> videoPlaylistStyle =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> anchorId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> ctaTarget = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> ctaUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> iu = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the player object so Player.fromJson can rewind it. nullable() turns
          // a JSON null into a null player without calling Player at all.
          15 ->
              player = Player.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // The chain reads from the outside in: a nullable list whose elements are nullable,
          // buffered Playlist objects.
          16 ->
              playlist = Playlist.obj(true).nullable().list().nullable().fromJson(reader,
                  customScalarAdapters)
          17 -> appAutostart =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          18 -> appPlayerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          19 -> appMuteOnStart =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          20 -> appRemoveAds =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          21 -> appAdOffset = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          22 -> appAdScheduleTagAndroid =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // filterNotNull drops null elements, so a JSON list [item, null, item] yields two entries. A
      // null or absent list stays null rather than becoming empty.
      return com.torvalix.app.fragment.VideoPlaylistModuleFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        title = title,
        description = description,
        shouldHideFirstItemDescription = shouldHideFirstItemDescription ?: missingField(reader,
            "shouldHideFirstItemDescription"),
        id = id,
        gtmModuleTopic = gtmModuleTopic,
        gtmModuleStyle = gtmModuleStyle,
        gtmModuleName = gtmModuleName,
        gtmModuleHeadline = gtmModuleHeadline,
        typeId = typeId,
        videoPlaylistStyle = videoPlaylistStyle,
        anchorId = anchorId,
        ctaTarget = ctaTarget,
        ctaUrl = ctaUrl,
        iu = iu,
        player = player,
        playlist = playlist?.filterNotNull(),
        appAutostart = appAutostart,
        appPlayerId = appPlayerId,
        appMuteOnStart = appMuteOnStart,
        appRemoveAds = appRemoveAds,
        appAdOffset = appAdOffset,
        appAdScheduleTagAndroid = appAdScheduleTagAndroid
      )
    }

    /**
     * Writes every field, including null ones, in RESPONSE_NAMES order. No object is opened here,
     * so the caller must wrap this output in one.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.VideoPlaylistModuleFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("shouldHideFirstItemDescription")
      // BooleanAdapter takes a non-null value, so this field is always written as true or false.
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.shouldHideFirstItemDescription)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("gtmModuleTopic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleTopic)
      writer.name("gtmModuleStyle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleStyle)
      writer.name("gtmModuleName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleName)
      writer.name("gtmModuleHeadline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleHeadline)
      writer.name("typeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.typeId)
      writer.name("videoPlaylistStyle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.videoPlaylistStyle)
      writer.name("anchorId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.anchorId)
      writer.name("ctaTarget")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ctaTarget)
      writer.name("ctaUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ctaUrl)
      writer.name("iu")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.iu)
      writer.name("player")
      Player.obj(true).nullable().toJson(writer, customScalarAdapters, value.player)
      writer.name("playlist")
      // Null elements were filtered out on read, so a list written here holds no nulls even if the
      // source JSON did.
      Playlist.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.playlist)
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

  /**
   * Reads one playlist element. It keeps the element's typename and, when that typename satisfies
   * the VideoPlaylistItem condition, the VideoPlaylistItemFragment parsed from the same object.
   */
  internal object Playlist : Adapter<com.torvalix.app.fragment.VideoPlaylistModuleFragment.Playlist> {
    /**
     * The first pass selects only __typename, and any other key ends it. The remaining keys are
     * read after the rewind by the fragment adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.VideoPlaylistModuleFragment.Playlist {
      var __typename: String? = null
      // Stays null when the type condition fails, for example for any typename other than
      // VideoPlaylistItem.
      var videoPlaylistItemFragment: VideoPlaylistItemFragment? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This check runs before evaluate, which is given a non-null typename. It also smart-casts
      // __typename to String for the constructor below.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The fragment is read from the start of the object again when its type condition matches
      if (possibleTypes("VideoPlaylistItem").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewinding returns to this buffered object's first key, so the fragment adapter sees
        // every key, not just those after __typename.
        reader.rewind()
        videoPlaylistItemFragment =
            VideoPlaylistItemFragmentImpl_ResponseAdapter.VideoPlaylistItemFragment.fromJson(reader,
            customScalarAdapters)
      }
      return com.torvalix.app.fragment.VideoPlaylistModuleFragment.Playlist(
        __typename = __typename,
        videoPlaylistItemFragment = videoPlaylistItemFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.VideoPlaylistModuleFragment.Playlist,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename in the same object. A null fragment leaves only
      // __typename written.
      value.videoPlaylistItemFragment?.let {
        VideoPlaylistItemFragmentImpl_ResponseAdapter.VideoPlaylistItemFragment.toJson(writer,
            customScalarAdapters, it)
      }
    }
  }

  /**
   * Reads a player object into at most two typed fragments. With typename "JwVideoPlayer" only
   * jwVideoPlayerFragment is filled, and with "YouTubeVideoPlayer" only youtubePlayerFragment. Any
   * other typename leaves both null.
   */
  internal object Player : Adapter<com.torvalix.app.fragment.VideoPlaylistModuleFragment.Player> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.VideoPlaylistModuleFragment.Player {
      var __typename: String? = null
      var jwVideoPlayerFragment: JwVideoPlayerFragment? = null
      var youtubePlayerFragment: YoutubePlayerFragment? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws here, before either fragment is tried.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each matching fragment is read from the start of the object again
      if (possibleTypes("JwVideoPlayer").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Each fragment read starts with its own rewind. That way the second check starts from the
        // first key even though the first fragment has already consumed the object.
        reader.rewind()
        jwVideoPlayerFragment =
            JwVideoPlayerFragmentImpl_ResponseAdapter.JwVideoPlayerFragment.fromJson(reader,
            customScalarAdapters)
      }
      // This check runs whether or not the one above matched. Each condition names a different
      // type, so at most one of them succeeds for a given typename.
      if (possibleTypes("YouTubeVideoPlayer").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        youtubePlayerFragment =
            YoutubePlayerFragmentImpl_ResponseAdapter.YoutubePlayerFragment.fromJson(reader,
            customScalarAdapters)
      }
      return com.torvalix.app.fragment.VideoPlaylistModuleFragment.Player(
        __typename = __typename,
        jwVideoPlayerFragment = jwVideoPlayerFragment,
        youtubePlayerFragment = youtubePlayerFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.VideoPlaylistModuleFragment.Player,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each present fragment writes its fields into the same object after __typename, in this
      // order.
      value.jwVideoPlayerFragment?.let {
        JwVideoPlayerFragmentImpl_ResponseAdapter.JwVideoPlayerFragment.toJson(writer,
            customScalarAdapters, it)
      }
      value.youtubePlayerFragment?.let {
        YoutubePlayerFragmentImpl_ResponseAdapter.YoutubePlayerFragment.toJson(writer,
            customScalarAdapters, it)
      }
    }
  }
}
