/*
 * Gives query-state objects value equality: two are equal when they have the same runtime class
 * and equal entries, and the hash comes from those entries.
 */
package net.sydalor.android.queryengine

abstract class QueryStatesBase {

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as QueryStatesBase
        // Every subclass must be a QueryStatesImpl, or this cast throws.
        if ((this as QueryStatesImpl).entries != (that as QueryStatesImpl).entries) return false
        return true
    }

    final override fun hashCode(): Int {
        return (this as QueryStatesImpl).entries.hashCode()
    }
}
