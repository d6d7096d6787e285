/*
 * Declares the fields requested for a column container module: thirteen scalar settings, three
 * title decorations and a columns list. Small private lists are built first and then nested into
 * __root, which shares them by reference. The columns field hands each column to
 * ColumnContainerFragmentSelections, which routes it on to a per-module fragment. A change there
 * therefore alters what every column of this module fetches.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.graphql.SelectionArgument
import net.sydalor.android.graphql.SelectionField
import net.sydalor.android.graphql.SelectionFragment
import net.sydalor.android.graphql.SelectionTypes
import net.sydalor.android.schema.BasicRteType
import net.sydalor.android.schema.ColumnContainerFields
import net.sydalor.android.schema.IconElement
import net.sydalor.android.schema.LinkEnhancementType
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.selection.Selection
import net.sydalor.android.hashing.HashUtils

// GraphQL selection set of the ColumnContainerModule fragment.
object ColumnContainerModuleFragmentSelections {
  /**
   * Body of the HtmlString branch of titleRichText: just its html string.
   */
  private val __onHtmlString = listOf(
    SelectionField("html", ScalarTypes.stringType, emptyList(), emptyList(), emptyList())
  )

  /**
   * Body of the RichTextHeading branch: htmlText is a list whose elements are not wrapped in
   * notNull, not a single string.
   */
  private val __onRichTextHeading = listOf(
    SelectionField("htmlText", SelectionTypes.list(ScalarTypes.stringType), emptyList(), emptyList(), emptyList())
  )

  /**
   * Rich-text title parts. The HtmlString and RichTextHeading fragments carry inline field lists
   * and an empty directive list, whereas LinkEnhancement reuses a shared fragment with a
   * possibleTypes directive. __typename tells the reader which branch filled each element.
   */
  private val __titleRichText = listOf(
    SelectionField("__typename", SelectionTypes.notNull(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
    SelectionFragment("HtmlString", listOf("HtmlString"), emptyList(), __onHtmlString),
    SelectionFragment("RichTextHeading", listOf("RichTextHeading"), emptyList(),
        __onRichTextHeading),
    SelectionFragment("LinkEnhancement", listOf("LinkEnhancement"),
        HashUtils.singleDirective("possibleTypes", listOf("LinkEnhancement")),
        LinkEnhancementFragmentSelections.__root)
  )

  /**
   * Title link: only the LinkEnhancement fragment, the same one that also appears inside
   * __titleRichText.
   */
  private val __titleLink = listOf(
    SelectionField("__typename", SelectionTypes.notNull(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
    SelectionFragment("LinkEnhancement", listOf("LinkEnhancement"),
        HashUtils.singleDirective("possibleTypes", listOf("LinkEnhancement")),
        LinkEnhancementFragmentSelections.__root)
  )

  /**
   * Title icon: its fields come from the Icon fragment's shared selection object.
   */
  private val __titleIcon = listOf(
    SelectionField("__typename", SelectionTypes.notNull(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
    SelectionFragment("Icon", listOf("Icon"),
        HashUtils.singleDirective("possibleTypes", listOf("Icon")),
        TitleIconFragmentSelections.__root)
  )

  /**
   * One fragment covers every column type. Its type-condition list and its possibleTypes directive
   * hold the same 22 names in the same order; keep them equal when editing either. Matching
   * columns get ColumnContainerFragmentSelections.__root, so fields arrive only for the module
   * types that object handles.
   */
  private val __columns = listOf(
    SelectionField("__typename", SelectionTypes.notNull(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
    SelectionFragment("ColumnContainerField",
        listOf("Carousel", "HtmlModule", "PagePromoModule", "PageListModule", "NativoAd",
        "TeamModule", "ColumnContainer", "FreeStarAd", "Record", "TaboolaRecommendationModule",
        "VideoPlaylistModule", "SovrnAd", "BracketModule", "Figure", "RichTextModule", "IframeModule",
        "SearchResults", "GtmModule", "PollModule", "TodayInHistory", "GoogleDfPAdModule", "Module"),
        HashUtils.singleDirective("possibleTypes",
        listOf("Carousel", "HtmlModule", "PagePromoModule", "PageListModule", "NativoAd", "TeamModule",
        "ColumnContainer", "FreeStarAd", "Record", "TaboolaRecommendationModule", "VideoPlaylistModule",
        "SovrnAd", "BracketModule", "Figure", "RichTextModule", "IframeModule", "SearchResults",
        "GtmModule", "PollModule", "TodayInHistory", "GoogleDfPAdModule", "Module")),
        ColumnContainerFragmentSelections.__root)
  )

  /**
   * No __typename is selected at this level, unlike the nested lists. Each of the three title
   * fields passes its private list both to a selections directive and as the child list. Columns
   * instead passes three SelectionArgument entries and no directive. The private lists above must
   * be declared first, since object properties initialise top to bottom.
   */
  val __root: List<Selection> = listOf(
    SelectionField("id", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    SelectionField("typeId", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    SelectionField("title", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    SelectionField("description", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    SelectionField("anchorId", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    SelectionField("style", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    SelectionField("eyebrowTreatmentEnabled", ScalarTypes.booleanType, emptyList(), emptyList(), emptyList()),
    SelectionField("enableOverhang", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    SelectionField("gtmModuleTopic", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    SelectionField("gtmModuleStyle", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    SelectionField("gtmModuleName", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    SelectionField("gtmModuleHeadline", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    SelectionField("headingFontStyle", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    SelectionField("titleRichText", SelectionTypes.list(BasicRteType.type), emptyList(),
        HashUtils.listDirective("selections", __titleRichText), __titleRichText),
    SelectionField("titleLink", SelectionTypes.list(LinkEnhancementType.linkEnhancementDescriptor), emptyList(),
        HashUtils.listDirective("selections", __titleLink), __titleLink),
    SelectionField("titleIcon", SelectionTypes.list(IconElement.iconElementDescriptor), emptyList(),
        HashUtils.listDirective("selections", __titleIcon), __titleIcon),
    SelectionField("columns", SelectionTypes.list(ColumnContainerFields.columnContainerField), emptyList(),
        listOf(
          SelectionArgument(),
          SelectionArgument(),
          SelectionArgument()
        ), __columns)
  )
}
