package net.sydalor.android.article2

/** Where a link tapped in an article's body rows leads. */
sealed class LinkDestination {
    /** The page of an author listed in a pinned related-content row, by its url. */
    data class PinnedRelatedContentAuthor(val url: String) : LinkDestination()
}
