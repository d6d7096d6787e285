/*
 * Describes a single nested path for the YouTube video player: videoThumbnailImage, typed o0.a,
 * holds image and rawImageUrl, and each of these reads an entries list of key and value pairs.
 * Each private list sits above the list that nests it, because object properties initialize in
 * declaration order.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.schema.o0
import net.sydalor.android.schema.x0
import net.sydalor.android.schema.y0
import net.sydalor.android.ru.k
import net.sydalor.android.ru.m
import net.sydalor.android.y1.f0

// Selection set of the YouTube video player fragment.
object YouTubeVideoPlayerFragmentSelections {
  /**
   * Holds the pairs for image.entries. It is identical to __entries1, which serves rawImageUrl
   * instead.
   */
  private val __entries: List<e> = listOf(
    k(
      "key",
      m.b(ScalarTypes.stringType),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "value",
      m.b(ScalarTypes.stringType),
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  private val __image: List<e> = listOf(
    k(
      "entries",
      m.b(m.a(m.b(y0.a))),
      emptyList(),
      f0.g("selections", __entries),
      __entries
    )
  )

  private val __entries1: List<e> = listOf(
    k(
      "key",
      m.b(ScalarTypes.stringType),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "value",
      m.b(ScalarTypes.stringType),
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  private val __rawImageUrl: List<e> = listOf(
    k(
      "entries",
      m.b(m.a(m.b(y0.a))),
      emptyList(),
      f0.g("selections", __entries1),
      __entries1
    )
  )

  /**
   * Both child fields are typed x0.a, as imageUrl and rawImageUrl are in
   * VideoThumbnailImageFragmentSelections. Here the first child is named image, and neither child
   * reads json.
   */
  private val __videoThumbnailImage: List<e> = listOf(
    k(
      "image",
      x0.a,
      emptyList(),
      f0.g("selections", __image),
      __image
    ),
    k(
      "rawImageUrl",
      x0.a,
      emptyList(),
      f0.g("selections", __rawImageUrl),
      __rawImageUrl
    )
  )

  val __root: List<e> = listOf(
    k(
      "videoThumbnailImage",
      o0.a,
      emptyList(),
      f0.g("selections", __videoThumbnailImage),
      __videoThumbnailImage
    )
  )
}
