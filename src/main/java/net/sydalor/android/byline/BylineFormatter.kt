package net.sydalor.android.byline

import com.torvalix.app.fragment.LiveBlogPostsFragment
import com.torvalix.app.fragment.LiveBlogTabFragment

/**
 * Joins author names into a byline: "A", "A and B", "A, B and C", with the "by" word in front
 * when one is given.
 */
object BylineFormatter {

    fun formatBylines(and: String, by: String?, names: List<String>): String {
        val joined = if (names.size <= 1) {
            names.joinToString("")
        } else {
            names.dropLast(1).joinToString(", ") + " " + and + " " + names.last()
        }
        return if (by.isNullOrEmpty()) joined else "$by $joined"
    }

    /** Byline of a live blog tab; null when no author has a name. */
    fun formatTabAuthors(and: String, by: String, authors: List<LiveBlogTabFragment.Author?>?): String? =
        names(authors?.map { it?.authorFragment?.name })?.let { formatBylines(and, by, it) }

    /** Byline of a live blog post; null when no author has a name. */
    fun formatAuthors(and: String, by: String, authors: List<LiveBlogPostsFragment.Author?>): String? =
        names(authors.map { it?.authorFragment?.name })?.let { formatBylines(and, by, it) }

    // Names are trimmed and blank ones dropped; null when none remains.
    private fun names(raw: List<String?>?): List<String>? =
        raw?.mapNotNull { it?.trim()?.takeIf { name -> name.isNotEmpty() } }?.takeIf { it.isNotEmpty() }
}
