package net.sydalor.android.sections

import com.torvalix.app.core.common.section.SectionTopicV2

/** What the sections tab shows: loading, the loaded sections, or the results of a topic search. */
sealed class SectionsUiState

/** Before the first sections arrive. */
object SectionsLoading : SectionsUiState()

/** The sections in the user's order; isRefreshing while a new fetch runs. */
data class SectionsLoaded(
    @JvmField val sections: List<SectionTopicV2>,
    @JvmField val isRefreshing: Boolean = false,
) : SectionsUiState()

/** The sections and sub-sections whose titles hold the query; isSearching while it runs. */
data class SectionsSearchResults(
    @JvmField val query: String,
    @JvmField val results: List<SectionTopicV2>,
    @JvmField val isSearching: Boolean = false,
) : SectionsUiState()
