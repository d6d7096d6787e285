/*
 * Holds the item-type branches that PageListModuleFragmentSelections uses for items. The list
 * selects __typename, then has five single-type entries, each pointing to that type's own
 * selections object.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.ru.k
import net.sydalor.android.ru.l
import net.sydalor.android.ru.m
import net.sydalor.android.y1.f0

// Selection set of the PageListViewItemsField fragment, one fragment entry per concrete item type.
object PageListViewItemsFieldFragmentSelections {
  /**
   * An item gets the fields of whichever of PagePromo, PagePromoModule, GoogleDfPAdModule,
   * NativoAd or HtmlModule it is. Any other type matches no entry here.
   */
  val __root: List<e> = listOf(
    k("__typename", m.b(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
    listOf("PagePromo").let {
      l("PagePromo", it, f0.e("possibleTypes", it), PagePromoFragmentSelections.__root)
    },
    listOf("PagePromoModule").let {
      l("PagePromoModule", it, f0.e("possibleTypes", it), PagePromoModuleFragmentSelections.__root)
    },
    listOf("GoogleDfPAdModule").let {
      l("GoogleDfPAdModule", it, f0.e("possibleTypes", it), GoogleDfPAdModuleFragmentSelections.__root)
    },
    listOf("NativoAd").let {
      l("NativoAd", it, f0.e("possibleTypes", it), NativoAdFragmentSelections.__root)
    },
    listOf("HtmlModule").let {
      l("HtmlModule", it, f0.e("possibleTypes", it), HtmlModuleFragmentSelections.__root)
    }
  )
}
