/*
 * Pairs optional history with popular results; empty when history is null or empty.
 */
package app.search.result

data class History(
    val history: HistoryResult?,
    val popular: PopularResult
) : SearchBlock() {
    override fun isEmpty(): Boolean {
        return history == null || history.isEmpty()
    }
}
