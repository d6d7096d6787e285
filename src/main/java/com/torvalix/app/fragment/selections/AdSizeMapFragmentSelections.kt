/*
 * Pairs a "minimumWindowSize" string entry with an "adSizes" entry whose nested list __adSizes
 * pulls in AdSizeFragmentSelections.__root for the name "AdSize".
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.ru.k
import net.sydalor.android.ru.l
import net.sydalor.android.ru.m
import net.sydalor.android.schema.AdSizeType
import net.sydalor.android.schema.ScalarTypes

public object AdSizeMapFragmentSelections {
  /**
   * Declared before __root, which reads it during the same initialization; reordering would put
   * null into __root.
   */
  private val __adSizes: List<e> = listOf(
    k("__typename", m.b(ScalarTypes.StringType), emptyList(), emptyList(), emptyList()),
    l("AdSize", listOf("AdSize"), emptyList(), AdSizeFragmentSelections.__root)
  )

  public val __root: List<e> = listOf(
    k("minimumWindowSize", ScalarTypes.StringType, emptyList(), emptyList(), emptyList()),
    k("adSizes", m.a(AdSizeType.type), emptyList(), emptyList(), __adSizes)
  )
}
