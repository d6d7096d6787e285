/*
 * Describes a Figure as a type name, ten string fields and two image URL objects, each selecting a
 * list of key and value entries. Private lists are declared leaf first and all sit ahead of
 * __root, because each initializer reads the lists named above it.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.ru.k
import net.sydalor.android.ru.m
import net.sydalor.android.schema.EntryType
import net.sydalor.android.schema.ImageUrlType
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.y1.f0

// Selection set of the Figure fragment.
object FigureFragmentSelections {
  /**
   * Key and value entries under imageUrl, both strings wrapped in m.b.
   */
  private val __entries: List<e> = listOf(
    k(
      "key",
      m.b(ScalarTypes.StringType),
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "value",
      m.b(ScalarTypes.StringType),
      listOf(),
      listOf(),
      listOf()
    )
  )

  /**
   * Its entries type sits inside three wrappers, m.b around m.a around m.b. The same list is given
   * twice, tagged "selections" through f0.g and again as the last argument.
   */
  private val __imageUrl: List<e> = listOf(
    k(
      "entries",
      m.b(m.a(m.b(EntryType.type))),
      listOf(),
      f0.g("selections", __entries),
      __entries
    )
  )

  /**
   * Same content as __entries but a separate list, so editing one copy leaves the other field's
   * selection unchanged.
   */
  private val __entries1: List<e> = listOf(
    k(
      "key",
      m.b(ScalarTypes.StringType),
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "value",
      m.b(ScalarTypes.StringType),
      listOf(),
      listOf(),
      listOf()
    )
  )

  private val __rawImageUrl: List<e> = listOf(
    k(
      "entries",
      m.b(m.a(m.b(EntryType.type))),
      listOf(),
      f0.g("selections", __entries1),
      __entries1
    )
  )

  /**
   * caption and credit wrap the string type in m.a, while the other eight strings pass it bare.
   * imageUrl and rawImageUrl share ImageUrlType.type but point at separate nested lists.
   */
  val __root: List<e> = listOf(
    k(
      "__typename",
      m.b(ScalarTypes.StringType),
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "alt",
      ScalarTypes.StringType,
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "anchorId",
      ScalarTypes.StringType,
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "id",
      ScalarTypes.StringType,
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "typeId",
      ScalarTypes.StringType,
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "caption",
      m.a(ScalarTypes.StringType),
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "credit",
      m.a(ScalarTypes.StringType),
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "captureTime",
      ScalarTypes.StringType,
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "city",
      ScalarTypes.StringType,
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "provinceState",
      ScalarTypes.StringType,
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "country",
      ScalarTypes.StringType,
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "imageUrl",
      ImageUrlType.type,
      listOf(),
      f0.g("selections", __imageUrl),
      __imageUrl
    ),
    k(
      "rawImageUrl",
      ImageUrlType.type,
      listOf(),
      f0.g("selections", __rawImageUrl),
      __rawImageUrl
    )
  )
}
