/*
 * Builds the field tree for a two-up image enhancement: __root asks for __typename and two image
 * fields, image1 and image2. Through l, each image level adds the whole
 * FigureFragmentSelections.__root keyed on the Figure type name. Reading that field triggers
 * FigureFragmentSelections' own initialization first.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.ImageTypes
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.ru.k
import net.sydalor.android.ru.l
import net.sydalor.android.ru.m

// Compiled GraphQL selection sets for the two-up image enhancement fragment.
public object ImageTwoUpEnhancementFragmentSelections {
  /**
   * Requests __typename beside the Figure entry so each response object names its concrete GraphQL
   * type.
   */
  private val __image1: List<e> = listOf(
    k(    "__typename",
      m.b(ScalarTypes.stringType),
      emptyList(), emptyList(), emptyList()
    ),
    l(    "Figure",
      listOf("Figure"),
      emptyList(),
      FigureFragmentSelections.__root
    )
  )

  private val __image2: List<e> = listOf(
    k(    "__typename",
      m.b(ScalarTypes.stringType),
      emptyList(), emptyList(), emptyList()
    ),
    l(    "Figure",
      listOf("Figure"),
      emptyList(),
      FigureFragmentSelections.__root
    )
  )

  val __root: List<e> = listOf(
    k(    "__typename",
      m.b(ScalarTypes.stringType),
      emptyList(), emptyList(), emptyList()
    ),
    k(    "image1",
      m.a(ImageTypes.imageType),
      emptyList(), emptyList(),
      __image1
    ),
    k(    "image2",
      m.a(ImageTypes.imageType),
      emptyList(), emptyList(),
      __image2
    )
  )
}
