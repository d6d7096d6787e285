/*
 * Holds a trending list module's title, call-to-action fields and nullable items, each pairing a
 * type name with an embedded list-view fragment.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class PageTrendingListModuleFragment(
    val title: String?,
    val ctaGraphqlQueryType: String?,
    val ctaUrl: String?,
    val items: List<Item?>?,
) : u {
    data class Item(
        val __typename: String,
        val pageListViewItemsFieldFragment: PageListViewItemsFieldFragment,
    )
}
