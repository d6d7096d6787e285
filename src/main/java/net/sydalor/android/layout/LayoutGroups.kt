package net.sydalor.android.layout

/**
 * Sizes of a layout group; moved out of overlay/HtmlFormatter, where the obfuscated build had merged
 * it.
 */
object LayoutGroups {
    // The division truncates. Example: sizes 3, 4 and 4 with offset 2 give 11 / 3 + 2 = 5. An
    // empty group returns 0 without adding the offset.
    @JvmStatic
    fun averageOrZero(holder: LayoutGroup): Int {
        val list = holder.items
        if (list.isEmpty()) {
            return 0
        }
        var avg: Int = 0
        for (index in 0 until list.size) {
            avg += (list[index] as LayoutItem).size
        }
        return avg / list.size + holder.offset
    }
}
