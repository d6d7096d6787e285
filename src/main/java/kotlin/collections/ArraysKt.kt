package kotlin.collections

// Where a function takes defaultsMask, each set bit makes the matching argument fall back
// to the library's default value instead of the one passed in.

fun `A`(builder: StringBuilder, array: Array<Any>) {
    array.joinTo(builder, prefix = "<", postfix = ">", transform = null)
}

/**
 * Bits 1, 2 and 4 select the default separator, prefix and postfix; a clear bit uses the passed
 * value, which must then be non-null. A clear bit 16 always throws, so callers must set it.
 */
fun `B`(
    bytes: kotlin.ByteArray, separator: String?, prefix: String?,
    postfix: String?, transform: Function1<kotlin.Any?, CharSequence>?, defaultsMask: kotlin.Int,
): String = bytes.joinToString(
    separator = if ((defaultsMask and 1) != 0) ", " else separator!!,
    prefix = if ((defaultsMask and 2) != 0) "" else prefix!!,
    postfix = if ((defaultsMask and 4) != 0) "" else postfix!!,
    limit = if ((defaultsMask and 8) != 0) -1 else 0,
    truncated = if ((defaultsMask and 16) != 0) "..." else throw NullPointerException(),
    transform = if ((defaultsMask and 32) != 0) null else transform,
)

/**
 * Same bit layout as B, applied to an object array: 1 separator, 2 prefix, 4 postfix, 8 limit, 16
 * truncated, 32 transform.
 */
fun `C`(
    array: Array<Any>, separator: String?, prefix: String?,
    postfix: String?, transform: Function1<kotlin.Any?, CharSequence>?, defaultsMask: kotlin.Int,
): String = array.joinToString(
    separator = if ((defaultsMask and 1) != 0) ", " else separator!!,
    prefix = if ((defaultsMask and 2) != 0) "" else prefix!!,
    postfix = if ((defaultsMask and 4) != 0) "" else postfix!!,
    limit = if ((defaultsMask and 8) != 0) -1 else 0,
    truncated = if ((defaultsMask and 16) != 0) "..." else throw NullPointerException(),
    transform = if ((defaultsMask and 32) != 0) null else transform,
)

/**
 * Returns a new array one longer, with item last; the input array is left unchanged.
 */
fun `D`(array: Array<Any>, item: Any): Array<Any> =
    array.plus(item)

/**
 * Sorts only indices 0 until toIndex; elements from toIndex onward keep their order.
 */
fun `E`(toIndex: kotlin.Int, ints: kotlin.IntArray) =
    ints.sort(0, toIndex)

/**
 * The array must already be sorted ascending; a miss returns -(insertionPoint + 1), so it is
 * always negative.
 */
fun `j`(floats: kotlin.FloatArray, element: kotlin.Float): kotlin.Int =
    floats.binarySearch(element)

fun `k`(                                        // copyInto(ints, dest, destOffset, fromIndex, toIndex)
    destOffset: kotlin.Int, fromIndex: kotlin.Int, toIndex: kotlin.Int,
    ints: kotlin.IntArray, dest: kotlin.IntArray,
) {
    ints.copyInto(dest, destOffset, fromIndex, toIndex)
}

fun `l`(                                        // copyInto(chars, dest, destOffset, fromIndex, toIndex)
    chars: kotlin.CharArray, dest: kotlin.CharArray, destOffset: kotlin.Int,
    fromIndex: kotlin.Int, toIndex: kotlin.Int,
) {
    chars.copyInto(dest, destOffset, fromIndex, toIndex)
}

fun `m`(floats: kotlin.FloatArray, dest: kotlin.FloatArray, toIndex: kotlin.Int) {
    floats.copyInto(dest, 0, 0, toIndex)
}

fun `n`(                                        // copyInto(longs, dest, destOffset, fromIndex, toIndex)
    longs: kotlin.LongArray, dest: kotlin.LongArray, destOffset: kotlin.Int,
    fromIndex: kotlin.Int, toIndex: kotlin.Int,
) {
    longs.copyInto(dest, destOffset, fromIndex, toIndex)
}

/**
 * Source start is fixed at 0. Bit 2 resets destOffset to 0 and bit 8 copies the whole source, for
 * example size 5 copies indices 0..4.
 */
fun `o`(                                        // copyInto(ints, dest, destOffset, 0, toIndex)
    destOffset: kotlin.Int, toIndex: kotlin.Int, defaultsMask: kotlin.Int,
    ints: kotlin.IntArray, dest: kotlin.IntArray,
) {
    ints.copyInto(
        dest,
        if ((defaultsMask and 2) != 0) 0 else destOffset,
        0,
        if ((defaultsMask and 8) != 0) ints.size else toIndex,
    )
}

/**
 * Bits 2, 4 and 8 default destOffset, fromIndex and toIndex to 0, 0 and bytes.size; dest must have
 * room from destOffset on.
 */
fun `p`(                                        // copyInto(bytes, dest, destOffset, fromIndex, toIndex)
    bytes: kotlin.ByteArray, dest: kotlin.ByteArray, destOffset: kotlin.Int,
    fromIndex: kotlin.Int, toIndex: kotlin.Int, defaultsMask: kotlin.Int,
) {
    bytes.copyInto(
        dest,
        if ((defaultsMask and 2) != 0) 0 else destOffset,
        if ((defaultsMask and 4) != 0) 0 else fromIndex,
        if ((defaultsMask and 8) != 0) bytes.size else toIndex,
    )
}

/**
 * Always copies the first six floats; both arrays need at least six elements or copyInto throws.
 */
fun `q`(                                        // copyInto(floats, dest, 0, 0, 6)
    floats: kotlin.FloatArray, dest: kotlin.FloatArray,
) {
    floats.copyInto(dest, 0, 0, 6)
}

/**
 * Copies all of longs starting at destOffset, so dest needs size of at least destOffset +
 * longs.size.
 */
fun `r`(longs: kotlin.LongArray, dest: kotlin.LongArray, destOffset: kotlin.Int) {
    longs.copyInto(dest, destOffset)
}

fun `s`(                                        // copyInto(array, dest, 0, 0, toIndex)
    array: Array<Any>, toIndex: kotlin.Int, defaultsMask: kotlin.Int, dest: Array<Any>,
): Array<Any> = array.copyInto(dest, 0, 0, if ((defaultsMask and 8) != 0) array.size else toIndex)

/**
 * Skips the first two elements; an array of two or fewer gives an empty list.
 */
fun `t`(array: Array<Any>): kotlin.collections.List<Any> =
    array.drop(2)

fun `u`(fromIndex: kotlin.Int, bytes: kotlin.ByteArray, toIndex: kotlin.Int) =
    bytes.fill(0, fromIndex, toIndex)

/**
 * Fills from index 0 up to toIndex with the constant written in hex in the trailing comment.
 */
fun `v`(                                        // fill(longs, 0x7FFFFFFF7FFFFFFF, fromIndex=0, toIndex)
    longs: kotlin.LongArray, toIndex: kotlin.Int,
) = longs.fill(9223372034707292159L, 0, toIndex)

fun `w`(array: Array<Any>, value: Any, fromIndex: kotlin.Int, toIndex: kotlin.Int) =
    array.fill(value, fromIndex, toIndex)

fun `x`(value: kotlin.Int, ints: kotlin.IntArray) =
    ints.fill(value)

fun `y`(longs: kotlin.LongArray, value: kotlin.Long) =
    longs.fill(value)

fun `z`(array: Array<Any>, value: Any) =
    array.fill(value)
