package app.hashing

import app.backfill.ChannelList

/**
 * Lambda class to create Pair with source list
 */
class PairWithSourceLambda(
    val source: ChannelList,
    val switchCase: Int
) : (Any?) -> Any? {
    /**
     * Both branches build the same pair, so switchCase does not change the result.
     */
    override fun invoke(p0: Any?): Any? {
        val channel = p0 as ChannelList
        return when (switchCase) {
            0 -> {
                Pair(source, channel)
            }
            else -> {
                Pair(source, channel)
            }
        }
    }
}
