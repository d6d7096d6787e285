/*
 * Keeps up to three recent search terms, oldest first, in a list for order and a set for
 * membership, and every method updates both together. Re-adding a term moves it to the end rather
 * than duplicating it.
 */
package com.torvalix.app.ui.explore

import androidx.annotation.Keep
import java.util.LinkedHashSet
import java.util.LinkedList

@Keep
class RecentSearchManager {

    private val maxSize = 3
    private val searchQueue = LinkedList<String>()
    private val searchSet = LinkedHashSet<String>()

    fun addSearchTerm(searchTerm: String) {
        if (searchSet.contains(searchTerm)) {
            searchQueue.remove(searchTerm)
        } else if (searchQueue.size >= maxSize) {
            // A fourth new term evicts the head.
            val oldest = searchQueue.removeFirst()
            searchSet.remove(oldest)
        }
        searchQueue.addLast(searchTerm)
        searchSet.add(searchTerm)
    }

    val recentSearchTerms: List<String>
        get() = searchQueue.toList()

    fun removeSearchTerm(searchTerm: String) {
        if (searchSet.contains(searchTerm)) {
            searchQueue.remove(searchTerm)
            searchSet.remove(searchTerm)
        }
    }
}
