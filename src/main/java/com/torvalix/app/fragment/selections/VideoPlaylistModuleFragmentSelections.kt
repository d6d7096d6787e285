/*
 * Describes, as nested lists fixed once when the object is first touched, what is read for a video
 * playlist module: a run of string and boolean fields plus two nested fields, player and playlist.
 * Each nested field gets a private child list that starts with __typename and then has one l entry
 * per type name, each handing over another selections object's __root. The child lists are
 * declared before __root because Kotlin initializes an object's properties top to bottom, and
 * __root reads them.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.schema.c3
import net.sydalor.android.schema.z2
import net.sydalor.android.ru.k
import net.sydalor.android.ru.l
import net.sydalor.android.ru.m
import net.sydalor.android.y1.f0

// Selection set of the video playlist module fragment.
object VideoPlaylistModuleFragmentSelections {
  /**
   * Child list for player, with one l entry each for JwVideoPlayer and YouTubeVideoPlayer. Each
   * entry repeats its type name in the second argument and in the possibleTypes argument. The
   * YouTubeVideoPlayer entry takes YoutubePlayerFragmentSelections.__root, not
   * YouTubeVideoPlayerFragmentSelections.__root.
   */
  private val __player: List<e> = listOf(
    k(
      "__typename",
      m.b(ScalarTypes.stringType),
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
   * Child list for playlist, shaped like __player but with a single VideoPlaylistItem entry that
   * reuses VideoPlaylistItemFragmentSelections.__root.
   */
  private val __playlist: List<e> = listOf(
    k(
      "__typename",
      m.b(ScalarTypes.stringType),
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
   * Public list read from outside this object. Only __typename and shouldHideFirstItemDescription
   * are wrapped in m.b, and every other scalar is passed bare. The two nested fields pass their
   * child list twice, once inside f0.g under the "selections" key and once as the last argument,
   * so editing a child list changes both places. player is typed z2.a, while playlist wraps c3.a
   * in m.a.
   */
  val __root: List<e> = listOf(
    k(
      "__typename",
      m.b(ScalarTypes.stringType),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "title",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "description",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "shouldHideFirstItemDescription",
      m.b(ScalarTypes.booleanType),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "id",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "gtmModuleTopic",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "gtmModuleStyle",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "gtmModuleName",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "gtmModuleHeadline",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "typeId",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "videoPlaylistStyle",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "anchorId",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "ctaTarget",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "ctaUrl",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "iu",
      ScalarTypes.stringType,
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
      ScalarTypes.booleanType,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "appPlayerId",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "appMuteOnStart",
      ScalarTypes.booleanType,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "appRemoveAds",
      ScalarTypes.booleanType,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "appAdOffset",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "appAdScheduleTagAndroid",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )
}
