/*
 * Holds one GraphQL screen field as its __typename plus a nullable slot for each module fragment
 * type, and implements Apollo's fragment data interface.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as FragmentData

/**
 * The constructor does not tie __typename to the slots and accepts any mix of nulls, so callers
 * should check each slot rather than assume one is set. As a data class, its equality compares all
 * fifteen properties.
 */
data class ScreenViewMainFieldFragment(
    val __typename: String,
    val pagePromoModuleFragment: PagePromoModuleFragment?,
    val pageListModuleFragment: PageListModuleFragment?,
    val videoPlaylistModuleFragment: VideoPlaylistModuleFragment?,
    val columnContainerModuleFragment: ColumnContainerModuleFragment?,
    val googleDfPAdModuleFragment: GoogleDfPAdModuleFragment?,
    val nativoAdFragment: NativoAdFragment?,
    val pollModuleFragment: PollModuleFragment?,
    val searchResultsModule: SearchResultsModule?,
    val teamModuleFragment: TeamModuleFragment?,
    val todayInHistoryFragment: TodayInHistoryFragment?,
    val htmlModuleFragment: HtmlModuleFragment?,
    val iFrameModuleFragment: IFrameModuleFragment?,
    val carouselFragment: CarouselFragment?,
    val richTextModuleFragment: RichTextModuleFragment?
) : FragmentData {

}
