/*
 * Lazily yields the index ranges of the input text that lie between successive pattern matches,
 * ending with the tail after the last match. hasNext and next both call computeNext when state is
 * -1. next then clears the cached range and resets state, so each range is computed once.
 */
package unnamed

class MatchRangeIterator(private val input: MatchSequence) : Iterator<IntRange> {
    // -1 if the next range has to be computed, 0 if done, 1 if a range is ready
    private var state = -1
    private var matchCount = 0
    private var nextRange: IntRange? = null

    private var searchFrom = input.startIndex.coerceIn(0..input.input.length)
    private var start = searchFrom

    private fun computeNext() {
        // A negative searchFrom means the tail range was already produced.
        if (searchFrom < 0) {
            state = 0
            nextRange = null
            return
        }

        while (true) {
            if (input.limit > 0 && ++matchCount >= input.limit) {
                break
            }
            if (searchFrom > input.input.length) {
                break
            }
            val match = input.pattern(input.input, searchFrom)
            if (match == null) {
                break
            } else {
                val index = match.first
                val length = match.second

                // For example, in "a,b" a match (1, 1) gives 0..0 and moves start to 2.
                nextRange = IntRange(start, index - 1)
                start = index + length

                // An empty match moves the search one past it, so it is not found again at the
                // same index.
                searchFrom = if (length == 0) start + 1 else start
            }

            state = 1
            return
        }

        // Continuing that example, start 2 gives the tail 2..2. A start past the end gives an
        // empty range.
        nextRange = IntRange(start, input.input.lastIndex)
        searchFrom = -1

        state = 1
    }

    override fun hasNext(): Boolean {
        if (state == -1) {
            computeNext()
        }
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1)
            computeNext()
        if (state == 0)
            throw NoSuchElementException()

        val result = nextRange as IntRange
        nextRange = null
        state = -1
        return result
    }
}
