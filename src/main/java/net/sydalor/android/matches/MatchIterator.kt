package net.sydalor.android.matches

class MatchIterator(private val matcher: MatchInput) : Iterator<IntRange> {
    private var matchCount = 0
    private var state = -1 // -1 = ready to compute next, 0 = done, 1 = range ready
    private var searchIndex = 0.coerceIn(0, matcher.input.length)
    private var nextStart = searchIndex
    private var range: IntRange? = null

    private fun computeNext() {
        // nextStart is -1 after the final range was produced, which ends the iteration.
        if (nextStart < 0) {
            state = 0
            range = null
            return
        }
        // With a positive limit at most limit ranges come out: the last one is everything from
        // searchIndex on. matchCount only advances when a limit is set.
        if (matcher.limit > 0 && ++matchCount >= matcher.limit || nextStart > matcher.input.length) {
            range = searchIndex..matcher.input.lastIndex
            nextStart = -1
            state = 1
            return
        }

        val match = matcher.finder(matcher.input, nextStart)
        if (match == null) {
            range = searchIndex..matcher.input.lastIndex
            nextStart = -1
        } else {
            val (index, length) = match
            // The range stops before the match and the next starts after it; splitting "a,b" on
            // "," gives 0..0, then 2..2.
            range = searchIndex until index
            searchIndex = index + length
            // After an empty match the search moves on by one character so it does not stay in place.
            nextStart = searchIndex + if (length == 0) 1 else 0
        }
        state = 1
    }

    override fun hasNext(): Boolean {
        if (state == -1)
            computeNext()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1)
            computeNext()
        if (state == 0)
            throw NoSuchElementException()
        val result = range as IntRange
        // Clean next to avoid keeping reference on yielded instance
        range = null
        state = -1
        return result
    }
}
