/*
 * Describes social links as two image fields, darkIcon and icon, plus two string fields,
 * socialLink and socialNetwork. Each image field has its own private nested list: a __typename
 * entry, then a Figure entry reusing FigureFragmentSelections.__root. The two fields differ only
 * in passing k2.a or l2.a as the second argument.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.schema.k2
import net.sydalor.android.schema.l2
import net.sydalor.android.ru.k
import net.sydalor.android.ru.l
import net.sydalor.android.ru.m
import net.sydalor.android.y1.f0

/**
 * Compiled GraphQL selections for the social links fragment.
 */
public object SocialLinksFragmentSelections {
  /**
   * Matches __icon entry for entry, so changing one icon's Figure selection leaves the other
   * unchanged unless both lists are edited.
   */
  private val __darkIcon: List<e> = listOf(
    k("__typename", m.b(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
    listOf("Figure").let {
      l("Figure", it, f0.e("possibleTypes", it), FigureFragmentSelections.__root)
    },
  )

  private val __icon: List<e> = listOf(
    k("__typename", m.b(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
    listOf("Figure").let {
      l("Figure", it, f0.e("possibleTypes", it), FigureFragmentSelections.__root)
    },
  )

  /**
   * Both private lists are declared above because __root reads them as it initializes.
   */
  public val __root: List<e> = listOf(
    k("darkIcon", k2.a, emptyList(), f0.g("selections", __darkIcon), __darkIcon),
    k("icon", l2.a, emptyList(), f0.g("selections", __icon), __icon),
    k("socialLink", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("socialNetwork", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
  )
}
