/*
 * Describes what is read for a video thumbnail image: three bare string fields (alt, id, typeId)
 * and two x0.a-typed fields, imageUrl and rawImageUrl, each with its own child list. Both child
 * lists select an entries list whose items carry key and value. rawImageUrl also reads a json
 * field of ScalarTypes.jsonStringType.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.schema.x0
import net.sydalor.android.schema.y0
import net.sydalor.android.ru.k
import net.sydalor.android.ru.m
import net.sydalor.android.y1.f0

// Selection set of the video thumbnail image fragment.
object VideoThumbnailImageFragmentSelections {
  /**
   * Holds the key and value pair for imageUrl.entries. __entries1 holds the same two entries but
   * belongs to rawImageUrl, so editing one list leaves the other unchanged.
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

  /**
   * entries is typed as y0.a wrapped in m.b, then m.a, then m.b again. It passes __entries both
   * inside f0.g and as the nested list.
   */
  private val __imageUrl: List<e> = listOf(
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

  /**
   * Unlike __imageUrl, this child list reads json before entries.
   */
  private val __rawImageUrl: List<e> = listOf(
    k(
      "json",
      m.b(ScalarTypes.jsonStringType),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "entries",
      m.b(m.a(m.b(y0.a))),
      emptyList(),
      f0.g("selections", __entries1),
      __entries1
    )
  )

  val __root: List<e> = listOf(
    k(
      "alt",
      ScalarTypes.stringType,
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
      "typeId",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    k(
      "imageUrl",
      x0.a,
      emptyList(),
      f0.g("selections", __imageUrl),
      __imageUrl
    ),
    k(
      "rawImageUrl",
      x0.a,
      emptyList(),
      f0.g("selections", __rawImageUrl),
      __rawImageUrl
    )
  )
}
