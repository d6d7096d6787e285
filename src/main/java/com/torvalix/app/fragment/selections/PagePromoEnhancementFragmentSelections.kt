/*
 * Selects __typename, the appPromoModuleStyle string and an item field for the
 * PagePromoEnhancement fragment. The item's nested list reuses PagePromoModuleFragmentSelections.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.schema.t1
import net.sydalor.android.ru.k
import net.sydalor.android.ru.l
import net.sydalor.android.ru.m
import net.sydalor.android.y1.f0

// Selection set of the PagePromoEnhancement fragment.
object PagePromoEnhancementFragmentSelections {
  /**
   * item always gets __typename, and its further fields are selected only when it is a
   * PagePromoModule.
   */
  private val __item: List<e> = listOf(
    k("__typename", m.b(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
    listOf("PagePromoModule").let {
      l("PagePromoModule", it, f0.e("possibleTypes", it), PagePromoModuleFragmentSelections.__root)
    }
  )

  val __root: List<e> = listOf(
    k("__typename", m.b(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
    k("appPromoModuleStyle", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("item", m.a(t1.a), emptyList(), f0.g("selections", __item), __item)
  )
}
