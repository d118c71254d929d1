/*
 * Lazily splits input into the ranges lying between matches, where nextMatcher returns the (index,
 * length) of the next match at or after a position, or null. Each iterator computes one range
 * ahead and caches it, so hasNext and next can be called in any order. The final range runs from
 * the last match end to the input's end.
 */
package util.regex

class RegexMatchSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val nextMatcher: CharSequence.(Int) -> Pair<Int, Int>?,
) : Sequence<IntRange> {
    override fun iterator() = object : Iterator<IntRange> {
        var nextState = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: IntRange? = null
        var count = 0
        var nextSearchIndex = startIndex.coerceIn(0, input.length) // 下次开始搜索的位置
        var lastMatchEnd = nextSearchIndex // 上次匹配结束的位置
        
        private fun calculateNext() {
            if (nextSearchIndex < 0) {

                nextState = 0
                nextItem = null

            } else {
                // A positive limit caps the output at limit ranges: with limit 2, the first call
                // emits the text before the first match and the second emits the rest. The length
                // check ends the search after a zero-length match at the very end.
                if (limit > 0 && ++count >= limit || nextSearchIndex > input.length) {

                    // 到达最后一个范围
                    nextItem = lastMatchEnd..input.lastIndex
                    nextSearchIndex = -1

                } else {
                    val found = nextMatcher(input, nextSearchIndex)
                    if (found == null)
                        // 没有更多匹配，最后一个范围
                    {

                        nextItem = lastMatchEnd..input.lastIndex
                        nextSearchIndex = -1

                    } else {

                        val (index, length) = found
                        // Empty when matches are adjacent, e.g. 3..2. For "a,b" split on a comma,
                        // this yields 0..0 and then the tail yields 2..2.
                        nextItem = lastMatchEnd.. index - 1  // 非匹配范围
                        lastMatchEnd = index + length              // 更新匹配结束位置
                        // After a zero-length match, the next search starts one character later,
                        // so the same spot is not matched forever.
                        nextSearchIndex = lastMatchEnd + if (length == 0) 1 else 0

                    }
                }
                nextState = 1
            }
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calculateNext()
            return nextState == 1
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calculateNext()
            if (nextState == 0)
                throw NoSuchElementException()
            // Resetting the state to -1 makes the next hasNext or next compute a fresh range.
            val result = nextItem as IntRange
            nextItem = null
            nextState = -1
            return result
        }
    }
}
