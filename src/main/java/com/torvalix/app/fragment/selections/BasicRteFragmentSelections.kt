/*
 * Has no fields of its own beyond "__typename"; its two l entries pair the names "HtmlString" and
 * "LinkEnhancement" with the __root lists of the matching sibling objects.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.ru.k
import net.sydalor.android.ru.l
import net.sydalor.android.ru.m
import net.sydalor.android.schema.ScalarTypes

public object BasicRteFragmentSelections {
  public val __root: List<e> = listOf(
    k("__typename", m.b(ScalarTypes.StringType), emptyList(), emptyList(), emptyList()),
    l("HtmlString", listOf("HtmlString"), emptyList(), HtmlStringFragmentSelections.__root),
    l("LinkEnhancement", listOf("LinkEnhancement"), emptyList(), LinkEnhancementFragmentSelections.__root)
  )
}
