/*
 * Builds a fixed field tree for an image enhancement view item: __root asks for five string fields
 * plus imageUrl and rawImageUrl, and each of those two opens an entries level whose items carry
 * key and value. Inner lists are passed as the last argument of k, so the tree is linked
 * bottom-up.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.ImageUrlTypes
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.schema.UrlEntryTypes
import net.sydalor.android.ru.k
import net.sydalor.android.ru.m

// Compiled GraphQL selection sets for the image enhancement view item fields.
public object ImageEnhancementViewItemFieldSelections {
  /**
   * Leaf level for imageUrl's entries; both fields end the tree by passing an empty last list.
   */
  private val __entries: List<e> = listOf(
    k(    "key",
      m.b(ScalarTypes.stringType),
      emptyList(), emptyList(), emptyList()
    ),
    k(    "value",
      m.b(ScalarTypes.stringType),
      emptyList(), emptyList(), emptyList()
    )
  )

  private val __imageUrl: List<e> = listOf(k("entries",
      m.b(m.a(m.b(UrlEntryTypes.urlEntryType))),
      emptyList(), emptyList(),
      __entries
    )
  )

  /**
   * Same content as __entries but a separate list, used only under rawImageUrl.
   */
  private val __entries1: List<e> = listOf(
    k(    "key",
      m.b(ScalarTypes.stringType),
      emptyList(), emptyList(), emptyList()
    ),
    k(    "value",
      m.b(ScalarTypes.stringType),
      emptyList(), emptyList(), emptyList()
    )
  )

  private val __rawImageUrl: List<e> =
      listOf(k("entries",
      m.b(m.a(m.b(UrlEntryTypes.urlEntryType))),
      emptyList(), emptyList(),
      __entries1
    )
  )

  /**
   * Must stay declared after the lists it embeds, because Kotlin runs object initializers top to
   * bottom and moving it up would embed nulls.
   */
  val __root: List<e> = listOf(
    k(    "anchorId",
      ScalarTypes.stringType,
      emptyList(), emptyList(), emptyList()
    ),
    k(    "id",
      ScalarTypes.stringType,
      emptyList(), emptyList(), emptyList()
    ),
    k(    "caption",
      m.a(ScalarTypes.stringType),
      emptyList(), emptyList(), emptyList()
    ),
    k(    "credit",
      m.a(ScalarTypes.stringType),
      emptyList(), emptyList(), emptyList()
    ),
    k(    "typeId",
      ScalarTypes.stringType,
      emptyList(), emptyList(), emptyList()
    ),
    k(    "imageUrl",
      ImageUrlTypes.imageUrlType,
      emptyList(), emptyList(),
      __imageUrl
    ),
    k(    "rawImageUrl",
      ImageUrlTypes.imageUrlType,
      emptyList(), emptyList(),
      __rawImageUrl
    )
  )
}
