/*
 * Describes what is read for a YouTube player: ten bare scalar fields for playback flags,
 * identifiers, seek position, title and URL, plus two image fields.
 * VideoPlaylistModuleFragmentSelections uses this object's __root for its YouTubeVideoPlayer
 * entry. Both image fields, videoPosterImage and videoThumbnailImage, are typed o0.a. Each defers
 * its content to ImageFragmentSelections.__root through an l entry for the type name Image, placed
 * after a __typename entry.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.schema.o0
import net.sydalor.android.ru.k
import net.sydalor.android.ru.l
import net.sydalor.android.ru.m
import net.sydalor.android.y1.f0

// Selection set of the YouTube player fragment.
object YoutubePlayerFragmentSelections {
  /**
   * Child list for the poster image: __typename first, then an l entry limited by possibleTypes to
   * Image that reuses ImageFragmentSelections.__root. Changes to which image fields are read
   * therefore belong in that object, not here.
   */
  private val __videoPosterImage: List<e> = listOf(
    k(
      "__typename",
      m.b(ScalarTypes.stringType),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    l(
      "Image",
      listOf("Image"),
      f0.e("possibleTypes", listOf("Image")),
      com.torvalix.app.fragment.selections.ImageFragmentSelections.__root
    )
  )

  /**
   * Holds the same entries as __videoPosterImage but as a separate list, so either image field can
   * be changed without touching the other.
   */
  private val __videoThumbnailImage: List<e> = listOf(
    k(
      "__typename",
      m.b(ScalarTypes.stringType),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    l(
      "Image",
      listOf("Image"),
      f0.e("possibleTypes", listOf("Image")),
      com.torvalix.app.fragment.selections.ImageFragmentSelections.__root
    )
  )

  /**
   * Scalars here use bare types with no m.b wrapper; "seekSeconds" is the only ScalarTypes.floatType field. The two
   * image fields each pass their private list both as the "selections" argument and as the nested
   * selection.
   */
  val __root: List<e> = listOf(
    k(
      "autoplay",
      ScalarTypes.booleanType,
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
      "liveVideo",
      ScalarTypes.booleanType,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "muted",
      ScalarTypes.booleanType,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "playerId",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "seekSeconds",
      ScalarTypes.floatType,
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
      "videoId",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "videoPosterImage",
      o0.a,
      emptyList(),
      f0.g("selections", __videoPosterImage),
      __videoPosterImage
    ),
    k(
      "videoThumbnailImage",
      o0.a,
      emptyList(),
      f0.g("selections", __videoThumbnailImage),
      __videoThumbnailImage
    ),
    k(
      "videoTitle",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "youTubeUrl",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )
}
