package kotlin.collections

// Where a function takes defaultsMask, each set bit makes the matching argument fall back
// to the library's default value instead of the one passed in.

fun `c`(list: java.util.AbstractList<Any>, array: Array<Any>) {
    list.addAll(array)
}

fun `d`(collection: kotlin.collections.MutableCollection<Any?>, iterable: kotlin.collections.Iterable<Any?>) {
    collection.addAll(iterable)
}

fun `e`(set: kotlin.collections.LinkedHashSet<Any>, predicate: Function1<Any, kotlin.Boolean>): kotlin.Boolean =
    set.all(predicate)

fun `f`(list: kotlin.collections.ArrayList<Any>): kotlin.collections.MutableList<Any> =
    list.asReversed()

fun `g`(list: kotlin.collections.ArrayList<kotlin.Float>): kotlin.Double =
    list.average()

/**
 * The list must be sorted consistently with predicate's ordering within 0 until toIndex; a miss is
 * returned as a negative insertion point.
 */
fun `h`(list: kotlin.collections.List<Any?>, toIndex: kotlin.Int, predicate: Function1<Any?, kotlin.Int>): kotlin.Int =
    list.binarySearch(0, toIndex, predicate)

fun `i`(list: kotlin.collections.List<Comparable<Any>>, element: Comparable<Any>): kotlin.Int =
    list.binarySearch(element)

/**
 * Drops the final element; an empty list gives an empty list.
 */
fun `k`(list: kotlin.collections.List<Any>): kotlin.collections.List<Any> =
    list.dropLast(1)

fun `l`(collection: kotlin.collections.Collection<Any?>, function: Function1<Any?, kotlin.Boolean>): kotlin.collections.List<Any?> =
    collection.filter(function)

fun `m`(list: kotlin.collections.List<Any>, model: Any): kotlin.Int =
    list.indexOf(model)

/**
 * Unlike o, the bits are shifted up one: 2 separator, 4 prefix, 8 postfix, 16 limit, 32 truncated,
 * 64 transform. Clear bit 32 always throws, and clear bit 16 gives limit 0.
 */
fun `n`(
    iterable: kotlin.collections.Iterable<Any?>, builder: StringBuilder, separator: String?, prefix: String?,
    postfix: String?, transform: Function1<Any?, CharSequence>?, defaultsMask: kotlin.Int,
): Appendable = iterable.joinTo(
    builder,
    separator = if ((defaultsMask and 2) != 0) ", " else separator!!,
    prefix = if ((defaultsMask and 4) != 0) "" else prefix!!,
    postfix = if ((defaultsMask and 8) != 0) "" else postfix!!,
    limit = if ((defaultsMask and 16) != 0) -1 else 0,
    truncated = if ((defaultsMask and 32) != 0) "..." else throw NullPointerException(),
    transform = if ((defaultsMask and 64) != 0) null else transform,
)

fun `p`(collection: kotlin.collections.Collection<Any?>, function: Function1<Any?, Any?>): kotlin.collections.List<Any?> =
    collection.map(function)

/**
 * Returns null for an empty list.
 */
fun `q`(list: kotlin.collections.ArrayList<Comparable<Any>>): Comparable<Any>? =
    list.minOrNull()

fun `r`(list: kotlin.collections.ArrayList<Any?>, iterable: kotlin.collections.Iterable<Any?>): kotlin.collections.List<Any?> =
    list.minus(iterable)

/**
 * Throws NoSuchElementException on an empty collection.
 */
fun `s`(collection: kotlin.collections.Collection<Any?>): Any? =
    collection.random(kotlin.random.Random.Default)

fun `t`(iterable: kotlin.collections.MutableIterable<Any?>, function: Function1<Any?, kotlin.Boolean>) {
    iterable.removeAll(function)
}

/**
 * Mutates list in place, removing every element for which function returns true.
 */
fun `u`(list: kotlin.collections.MutableList<Any?>, function: Function1<Any?, kotlin.Boolean>) {
    list.removeAll(function)
}

fun `v`(list: kotlin.collections.ArrayList<Any?>) =
    list.reverse()

fun `w`(list: kotlin.collections.ArrayList<Any>): kotlin.collections.HashSet<Any> =
    list.toHashSet()

/**
 * Result keeps set's order first, then new elements of other; duplicates appear once.
 */
fun `x`(set: kotlin.collections.Set<Any>, other: kotlin.collections.Set<Any>): kotlin.collections.Set<Any> =
    set.union(other)
