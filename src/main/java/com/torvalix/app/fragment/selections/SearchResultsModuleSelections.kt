package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.c0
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
   * Elements of initialContent are only expanded when their __typename is "PageListModule"; other
   * types keep just the __typename.
   */
  private val __initialContent: List<e> = listOf(
    k("__typename", m.b(c0.d), emptyList(), emptyList(), emptyList()),
    listOf("PageListModule").let {
      l("PageListModule", it, f0.e("possibleTypes", it), PageListModuleFragmentSelections.__root)
    },
  )

  /**
   * Items are only expanded as PagePromo; any other item type yields only __typename.
   */
  private val __items: List<e> = listOf(
    k("__typename", m.b(c0.d), emptyList(), emptyList(), emptyList()),
    listOf("PagePromo").let {
      l("PagePromo", it, f0.e("possibleTypes", it), PagePromoFragmentSelections.__root)
    },
  )

  /**
   * Field order here follows the selection set; the parser reads fields by name, so order is not
   * the match key.
   */
  public val __root: List<e> = listOf(
    k("anchorId", c0.d, emptyList(), emptyList(), emptyList()),
    k("count", c0.b, emptyList(), emptyList(), emptyList()),
    k("id", c0.d, emptyList(), emptyList(), emptyList()),
    k("nextPage", c0.d, emptyList(), emptyList(), emptyList()),
    k("pageCount", c0.b, emptyList(), emptyList(), emptyList()),
    k("pageNumber", c0.b, emptyList(), emptyList(), emptyList()),
    k("previousPage", c0.d, emptyList(), emptyList(), emptyList()),
    k("gtmModuleTopic", c0.d, emptyList(), emptyList(), emptyList()),
    k("gtmModuleStyle", c0.d, emptyList(), emptyList(), emptyList()),
    k("gtmModuleName", c0.d, emptyList(), emptyList(), emptyList()),
    k("gtmModuleHeadline", c0.d, emptyList(), emptyList(), emptyList()),
    k("query", c0.d, emptyList(), emptyList(), emptyList()),
    k("typeId", c0.d, emptyList(), emptyList(), emptyList()),
    k("title", c0.d, emptyList(), emptyList(), emptyList()),
    k("description", c0.d, emptyList(), emptyList(), emptyList()),
    k("initialContent", m.a(h2.a), emptyList(), f0.g("selections", __initialContent),
        __initialContent),
    k("items", m.a(r1.a), emptyList(), f0.g("selections", __items), __items),
  )
}
