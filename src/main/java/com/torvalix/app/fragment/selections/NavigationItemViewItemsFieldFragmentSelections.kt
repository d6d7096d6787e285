/*
 * Describes one item of a navigation view. After "__typename", items whose type name is
 * "NavigationItem" take the selections of TopNavigationItemFragmentSelections, the only type
 * branch here, whose object name differs from that type string.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.ru.k
import net.sydalor.android.ru.l
import net.sydalor.android.ru.m
import net.sydalor.android.y1.f0

object NavigationItemViewItemsFieldFragmentSelections {
  val __root: List<e> = listOf(
      k(
          "__typename",
          m.b(ScalarTypes.stringType),
          emptyList(),
          emptyList(),
          emptyList()
      ),
      listOf("NavigationItem").let {
        l(
            "NavigationItem",
            it,
            f0.e("possibleTypes", it),
            TopNavigationItemFragmentSelections.__root
        )
      }
  )
}
