/*
 * Holds the data for a page list module as an Apollo fragment. It pairs flat display flags,
 * tracking and call-to-action text with nested wrappers, each holding a __typename and the
 * fragments it carries. It has no behaviour of its own, so callers read its fields directly and
 * must handle the many nullable ones.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

/**
 * Implements Apollo's Fragment.Data through the u alias. Most flags are non-null Booleans, but
 * isParselyEnabled and lightTheme may be null. Every String except __typename may be null, and so
 * may every nested object.
 */
data class PageListModuleFragment(
    val hideAuthors: Boolean,
    val hideImages: Boolean,
    val __typename: String,
    val title: String?,
    val titleIcon: List<TitleIcon?>?,
    val trending: Trending?,
    val description: String?,
    val showListNumbers: Boolean,
    val hideDate: Boolean,
    val hideReadingTime: Boolean,
    val displayImagesForHeadlines: Boolean,
    val hideTopImage: Boolean,
    val mobileListModuleStyle: String?,
    val typeId: String?,
    val anchorId: String?,
    val gtmModuleTopic: String?,
    val gtmModuleStyle: String?,
    val gtmModuleName: String?,
    val gtmModuleHeadline: String?,
    val ctaGraphqlPath: String?,
    val breakingNewsEyebrowEnabled: Boolean,
    val ctaGraphqlQueryType: String?,
    val ctaTarget: String?,
    val ctaUrl: String?,
    val ctaType: String?,
    val ctaButtonText: String?,
    val listType: String?,
    val hideStylePrompt: Boolean,
    val subListTitle: String?,
    val parselyUrl: String?,
    val isParselyEnabled: Boolean?,
    val parselyHubPeekTitle: String?,
    val hideDescription: Boolean,
    val hideSubTitle: Boolean,
    val items: List<Item?>?,
    val lightTheme: Boolean?,
    val listInjectedAd: ListInjectedAd?,
    val listInjectedAdRepeatsEvery: String?,
    val listInjectedAdStartsAt: String?,
    val listInjectedAdStopRepeatAt: String?,
    val listInjectedAdAlt: ListInjectedAdAlt?,
    val listInjectedAdAltRepeatsEvery: String?,
    val listInjectedAdAltStartsAt: String?,
    val listInjectedAdAltStopRepeatAt: String?,
    val moduleMediaLeadV2: ModuleMediaLeadV2?,
) : u {
    data class TitleIcon(
        val __typename: String,
        val titleIconFragment: TitleIconFragment?,
    )

    data class Trending(
        val __typename: String,
        val pageTrendingListModuleFragment: PageTrendingListModuleFragment?,
    )

    // Unlike the other wrappers, this one holds a non-null fragment, so every non-null entry in
    // items carries list-view data.
    data class Item(
        val __typename: String,
        val pageListViewItemsFieldFragment: PageListViewItemsFieldFragment,
    )

    // Both ad fragments are nullable, so a consumer has to check each one. ListInjectedAdAlt below
    // has the same shape.
    data class ListInjectedAd(
        val __typename: String,
        val googleDfPAdModuleFragment: GoogleDfPAdModuleFragment?,
        val nativoAdFragment: NativoAdFragment?,
    )

    data class ListInjectedAdAlt(
        val __typename: String,
        val googleDfPAdModuleFragment: GoogleDfPAdModuleFragment?,
        val nativoAdFragment: NativoAdFragment?,
    )

    // Holds three nullable lead-media fragments, and nothing here limits how many of them are set.
    data class ModuleMediaLeadV2(
        val __typename: String,
        val carouselFragment: CarouselFragment?,
        val htmlEmbedLeadFragment: HtmlEmbedLeadFragment?,
        val videoLeadFragment: VideoLeadFragment?,
    )
}
