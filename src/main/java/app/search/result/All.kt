/*
 * Combines movies-and-series, cast-and-crew and channel results; empty only when all three lists
 * are empty.
 */
package app.search.result

data class All(
    val moviesAndSeries: FilteredResult,
    val castAndCrew: FilteredResult,
    val channels: FilteredResult
) : SearchBlock() {

    override fun isEmpty(): Boolean {
        return moviesAndSeries.data.isEmpty() && castAndCrew.data.isEmpty() && channels.data.isEmpty()
    }
}
