/*
 * Builds the field tree for an image fragment: __root asks for seven string fields (id, typeId,
 * alt, captureTime, city, provinceState, country) and two URL objects, imageUrl and rawImageUrl.
 * Each URL object reaches a list of key and value pairs through its entries field. The private
 * lists must be initialized before __root reads them, which Kotlin's top-to-bottom object
 * initialization ensures as long as declaration order is kept.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.ImageUrlTypes
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.schema.UrlEntryTypes
import net.sydalor.android.ru.k
import net.sydalor.android.ru.m

// Compiled GraphQL selection sets for the image fragment.
public object ImageFragmentSelections {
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

  /**
   * Only child of imageUrl; it links the entries field to the __entries leaf list.
   */
  private val __imageUrl: List<e> = listOf(k("entries",
      m.b(m.a(m.b(UrlEntryTypes.urlEntryType))),
      emptyList(), emptyList(),
      __entries
    )
  )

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

  /**
   * Mirrors __imageUrl but points at __entries1, so the two URL subtrees share no list instance.
   */
  private val __rawImageUrl: List<e> =
      listOf(k("entries",
      m.b(m.a(m.b(UrlEntryTypes.urlEntryType))),
      emptyList(), emptyList(),
      __entries1
    )
  )

  /**
   * Unlike the view item tree, this root has no anchorId, caption or credit and no __typename
   * field.
   */
  val __root: List<e> = listOf(
    k(    "id",
      ScalarTypes.stringType,
      emptyList(), emptyList(), emptyList()
    ),
    k(    "typeId",
      ScalarTypes.stringType,
      emptyList(), emptyList(), emptyList()
    ),
    k(    "alt",
      ScalarTypes.stringType,
      emptyList(), emptyList(), emptyList()
    ),
    k(    "captureTime",
      ScalarTypes.stringType,
      emptyList(), emptyList(), emptyList()
    ),
    k(    "city",
      ScalarTypes.stringType,
      emptyList(), emptyList(), emptyList()
    ),
    k(    "provinceState",
      ScalarTypes.stringType,
      emptyList(), emptyList(), emptyList()
    ),
    k(    "country",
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
