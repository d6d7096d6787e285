package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.c0
import net.sydalor.android.schema.c3
import net.sydalor.android.schema.z2
import net.sydalor.android.ru.k
import net.sydalor.android.ru.l
import net.sydalor.android.ru.m
import net.sydalor.android.y1.f0

// Selection set of the video playlist module fragment.
object VideoPlaylistModuleFragmentSelections {
  /**
   * Abstract player field: "__typename" is always selected so the parsed object can be matched
   * against one of the two inline fragments below, each applied only when the type name equals its
   * single possible type. A player of any other type keeps only its type name.
   */
  private val __player: List<e> = listOf(
    k(
      "__typename",
      m.b(c0.d),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    l(
      "JwVideoPlayer",
      listOf("JwVideoPlayer"),
      f0.e("possibleTypes", listOf("JwVideoPlayer")),
      com.torvalix.app.fragment.selections.JwVideoPlayerFragmentSelections.__root
    ),
    l(
      "YouTubeVideoPlayer",
      listOf("YouTubeVideoPlayer"),
      f0.e("possibleTypes", listOf("YouTubeVideoPlayer")),
      com.torvalix.app.fragment.selections.YoutubePlayerFragmentSelections.__root
    )
  )

  /**
   * Playlist entries use the same pattern with one possible type, so an item whose "__typename" is
   * not "VideoPlaylistItem" yields no fragment fields.
   */
  private val __playlist: List<e> = listOf(
    k(
      "__typename",
      m.b(c0.d),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    l(
      "VideoPlaylistItem",
      listOf("VideoPlaylistItem"),
      f0.e("possibleTypes", listOf("VideoPlaylistItem")),
      com.torvalix.app.fragment.selections.VideoPlaylistItemFragmentSelections.__root
    )
  )

  /**
   * Field order here sets the order of the selection list. Only "__typename" and
   * "shouldHideFirstItemDescription" are wrapped in m.b; the other scalars use bare types.
   * "player" and "playlist" reuse the same list both as the "selections" argument and as the
   * nested selection, so editing one private list changes both.
   */
  val __root: List<e> = listOf(
    k(
      "__typename",
      m.b(c0.d),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "title",
      c0.d,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "description",
      c0.d,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "shouldHideFirstItemDescription",
      m.b(c0.a),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "id",
      c0.d,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "gtmModuleTopic",
      c0.d,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "gtmModuleStyle",
      c0.d,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "gtmModuleName",
      c0.d,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "gtmModuleHeadline",
      c0.d,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "typeId",
      c0.d,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "videoPlaylistStyle",
      c0.d,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "anchorId",
      c0.d,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "ctaTarget",
      c0.d,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "ctaUrl",
      c0.d,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "iu",
      c0.d,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "player",
      z2.a,
      emptyList(),
      f0.g("selections", __player),
      __player
    ),
    k(
      "playlist",
      m.a(c3.a),
      emptyList(),
      f0.g("selections", __playlist),
      __playlist
    ),
    k(
      "appAutostart",
      c0.a,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "appPlayerId",
      c0.d,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "appMuteOnStart",
      c0.a,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "appRemoveAds",
      c0.a,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "appAdOffset",
      c0.d,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "appAdScheduleTagAndroid",
      c0.d,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )
}
