package kotlin.collections

import java.util.SortedMap

/**
 * Returns a new map without key; the input map is not modified.
 */
fun `a`(key: String, map: kotlin.collections.Map<String, Boolean>): kotlin.collections.Map<String, Boolean> =
    map.minus(key)

fun `b`(pairs: Iterable<Pair<Any, Any>>): kotlin.collections.Map<Any, Any> =
    pairs.toMap()

fun `c`(map: kotlin.collections.LinkedHashMap<Comparable<Any>, Any>): SortedMap<Comparable<Any>, Any> =
    map.toSortedMap()

/**
 * Key order follows comparator; keys it deems equal collapse to one entry.
 */
fun `d`(map: kotlin.collections.LinkedHashMap<Any, Any>, comparator: Comparator<Any>): SortedMap<Any, Any> =
    map.toSortedMap(comparator)
