/*
 * Builds the field list for a search results module. It holds fifteen plain fields, then
 * initialContent and items, whose nested lists are the two private lists declared above __root.
 * Kotlin runs object initializers top to bottom, so those lists must stay declared before __root,
 * which reads them while it is being built.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.schema.h2
import net.sydalor.android.schema.r1
import net.sydalor.android.ru.k
import net.sydalor.android.ru.l
import net.sydalor.android.ru.m
import net.sydalor.android.y1.f0

/**
 * Compiled GraphQL selections for the search results module.
 */
public object SearchResultsModuleSelections {
  /**
   * Used only as the nested list of initialContent. After __typename, it names PageListModule and
   * reuses PageListModuleFragmentSelections.__root.
   */
  private val __initialContent: List<e> = listOf(
    k("__typename", m.b(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
    listOf("PageListModule").let {
      l("PageListModule", it, f0.e("possibleTypes", it), PageListModuleFragmentSelections.__root)
    },
  )

  private val __items: List<e> = listOf(
    k("__typename", m.b(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
    listOf("PagePromo").let {
      // Used only by items. It names PagePromo, not the PagePromoModule of the screen-view list,
      // and draws on PagePromoFragmentSelections.__root.
      l("PagePromo", it, f0.e("possibleTypes", it), PagePromoFragmentSelections.__root)
    },
  )

  /**
   * count, pageCount and pageNumber use ScalarTypes.floatType, and every other plain field uses
   * ScalarTypes.stringType. initialContent and items each pass the same nested list twice: to f0.g
   * under the key selections, and again as the last argument.
   */
  public val __root: List<e> = listOf(
    k("anchorId", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("count", ScalarTypes.floatType, emptyList(), emptyList(), emptyList()),
    k("id", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("nextPage", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("pageCount", ScalarTypes.floatType, emptyList(), emptyList(), emptyList()),
    k("pageNumber", ScalarTypes.floatType, emptyList(), emptyList(), emptyList()),
    k("previousPage", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("gtmModuleTopic", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("gtmModuleStyle", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("gtmModuleName", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("gtmModuleHeadline", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("query", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("typeId", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("title", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("description", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("initialContent", m.a(h2.a), emptyList(), f0.g("selections", __initialContent),
        __initialContent),
    k("items", m.a(r1.a), emptyList(), f0.g("selections", __items), __items),
  )
}
