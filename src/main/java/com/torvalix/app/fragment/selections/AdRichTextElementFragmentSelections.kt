/*
 * Describes, as fixed lists of e values built once on first access, an "ad" entry whose nested
 * list branches by the names "NativoAd" and "GoogleDfPAdModule".
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.ru.j
import net.sydalor.android.ru.k
import net.sydalor.android.ru.l
import net.sydalor.android.ru.m
import net.sydalor.android.schema.AdType
import net.sydalor.android.schema.ScalarTypes

public object AdRichTextElementFragmentSelections {
  /**
   * Must stay above __root: object properties initialize in textual order, so moving it below
   * would leave null in __root.
   */
  private val __ad: List<e> = listOf(
    k("__typename", m.b(ScalarTypes.StringType), emptyList(), emptyList(), emptyList()),
    l("NativoAd", listOf("NativoAd"), emptyList(), NativoAdFragmentSelections.__root),
    l("GoogleDfPAdModule", listOf("GoogleDfPAdModule"), emptyList(), GoogleDfPAdModuleFragmentSelections.__root)
  )

  /**
   * The "ad" entry is the only k call in these files whose fourth argument is listOf(j()) rather
   * than emptyList().
   */
  public val __root: List<e> = listOf(
    k("__typename", m.b(ScalarTypes.StringType), emptyList(), emptyList(), emptyList()),
    k("ad", m.a(AdType.type), emptyList(), listOf(j()), __ad)
  )
}
