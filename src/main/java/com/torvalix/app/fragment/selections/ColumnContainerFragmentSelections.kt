/*
 * Lists the fields fetched for one column of a column container, whatever module type fills it.
 * Only __typename is requested directly; every other field comes from one of eleven
 * type-conditioned fragments, each delegating to that module's own selection object.
 * ColumnContainerModuleFragmentSelections nests this list under its columns field. Reading it
 * there therefore initialises this object and, through it, every module object it names.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.graphql.SelectionField
import net.sydalor.android.graphql.SelectionFragment
import net.sydalor.android.graphql.SelectionTypes
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.selection.Selection
import net.sydalor.android.hashing.HashUtils

// GraphQL selection set of a column container: one fragment per module type it may hold.
object ColumnContainerFragmentSelections {
  /**
   * Each entry pairs a type name with a possibleTypes directive naming that same single type, so
   * at most one fragment matches a given object. A column whose type has no entry here, such as
   * TeamModule or Figure, returns only __typename. Add a fragment here when a module type's fields
   * are needed inside columns.
   */
  val __root: List<Selection> = listOf(
    SelectionField("__typename", SelectionTypes.notNull(ScalarTypes.stringType), emptyList(),
        emptyList(), emptyList()),
    SelectionFragment("SearchResults", listOf("SearchResults"),
        HashUtils.singleDirective("possibleTypes", listOf("SearchResults")),
        SearchResultsModuleSelections.__root),
    SelectionFragment("PagePromoModule", listOf("PagePromoModule"),
        HashUtils.singleDirective("possibleTypes", listOf("PagePromoModule")),
        PagePromoModuleFragmentSelections.__root),
    SelectionFragment("PageListModule", listOf("PageListModule"),
        HashUtils.singleDirective("possibleTypes", listOf("PageListModule")),
        PageListModuleFragmentSelections.__root),
    SelectionFragment("PollModule", listOf("PollModule"),
        HashUtils.singleDirective("possibleTypes", listOf("PollModule")),
        PollModuleFragmentSelections.__root),
    SelectionFragment("VideoPlaylistModule", listOf("VideoPlaylistModule"),
        HashUtils.singleDirective("possibleTypes", listOf("VideoPlaylistModule")),
        VideoPlaylistModuleFragmentSelections.__root),
    SelectionFragment("GoogleDfPAdModule", listOf("GoogleDfPAdModule"),
        HashUtils.singleDirective("possibleTypes", listOf("GoogleDfPAdModule")),
        GoogleDfPAdModuleFragmentSelections.__root),
    SelectionFragment("NativoAd", listOf("NativoAd"),
        HashUtils.singleDirective("possibleTypes", listOf("NativoAd")),
        NativoAdFragmentSelections.__root),
    SelectionFragment("HtmlModule", listOf("HtmlModule"),
        HashUtils.singleDirective("possibleTypes", listOf("HtmlModule")),
        HtmlModuleFragmentSelections.__root),
    SelectionFragment("IframeModule", listOf("IframeModule"),
        HashUtils.singleDirective("possibleTypes", listOf("IframeModule")),
        IFrameModuleFragmentSelections.__root),
    SelectionFragment("Carousel", listOf("Carousel"),
        HashUtils.singleDirective("possibleTypes", listOf("Carousel")),
        CarouselFragmentSelections.__root),
    SelectionFragment("RichTextModule", listOf("RichTextModule"),
        HashUtils.singleDirective("possibleTypes", listOf("RichTextModule")),
        RichTextModuleFragmentSelections.__root)
  )
}
