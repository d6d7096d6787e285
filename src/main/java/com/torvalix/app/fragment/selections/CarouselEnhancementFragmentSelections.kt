/*
 * Describes a carousel enhancement as "__typename" plus one "item" entry, typed through
 * m.a(CarouselType.carouselDescriptor), whose nested list __item reuses
 * CarouselFragmentSelections.__root under the name "Carousel".
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.ru.k
import net.sydalor.android.ru.l
import net.sydalor.android.ru.m
import net.sydalor.android.schema.CarouselType
import net.sydalor.android.schema.ScalarTypes

public object CarouselEnhancementFragmentSelections {
  /**
   * Placed above __root so it is already built when __root reads it.
   */
  private val __item: List<e> = listOf(
    k("__typename", m.b(ScalarTypes.StringType), emptyList(), emptyList(), emptyList()),
    l("Carousel", listOf("Carousel"), emptyList(), CarouselFragmentSelections.__root)
  )

  public val __root: List<e> = listOf(
    k("__typename", m.b(ScalarTypes.StringType), emptyList(), emptyList(), emptyList()),
    k("item", m.a(CarouselType.carouselDescriptor), emptyList(), emptyList(), __item)
  )
}
