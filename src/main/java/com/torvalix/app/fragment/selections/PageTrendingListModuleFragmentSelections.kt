/*
 * Describes the fields a page trending list module fragment requests: three string fields and an
 * items field. The items sub-selection routes every listed item type through one shared fragment's
 * selections.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.graphql.Field
import net.sydalor.android.graphql.InlineFragment
import net.sydalor.android.graphql.Types
import net.sydalor.android.schema.PageListViewItemsFields
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.selection.Selection
import net.sydalor.android.hashing.HashUtils

/**
 * Compiled selection set of the page trending list module fragment.
 */
object PageTrendingListModuleFragmentSelections {
  /**
   * Sub-selection for items. Eight concrete types share one inline fragment, so a PagePromoModule
   * item and a NativoAd item receive the same PageListViewItemsFieldFragmentSelections.__root
   * fields. A type missing from the list would receive only __typename, so a new item type must be
   * added here to get those fields.
   */
  private val __items: List<Selection> = listOf(
      Field(
        "__typename",
        Types.nonNull(ScalarTypes.stringType),
        emptyList(),
        emptyList(),
        emptyList()
      ),
      listOf("HtmlModule", "PagePromoModule", "FreeStarAd", "SovrnAd",
        "PagePromo", "NativoAd", "TorvaLixLetter", "GoogleDfPAdModule").let { possibleTypes ->
        InlineFragment(
          "PageListViewItemsField",
          possibleTypes,
          HashUtils.hashPossibleTypes("possibleTypes", possibleTypes),
          PageListViewItemsFieldFragmentSelections.__root
        )
      }
  )

  /**
   * Public selection set. The items field passes both the hash of __items and the list itself,
   * which is why __items must be initialized first.
   */
  val __root: List<Selection> = listOf(
      Field(
        "title",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "ctaGraphqlQueryType",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "ctaUrl",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "items",
        Types.nullable(PageListViewItemsFields.pageListViewItemsField),
        emptyList(),
        HashUtils.hashSelections("selections", __items),
        __items
      )
  )
}
