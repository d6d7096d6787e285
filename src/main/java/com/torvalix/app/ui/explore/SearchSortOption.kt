/*
 * Ties each search sort choice to a label string resource and a numeric sort id.
 */
package com.torvalix.app.ui.explore

import mnn.Android.R

enum class SearchSortOption(
    val labelRes: Int,
    val sortId: Int
) {
    RELEVANCE(R.string.sort_relevance, 1),
    NEWEST(R.string.sort_newest, 3),
    OLDEST(R.string.sort_oldest, 2);
}
