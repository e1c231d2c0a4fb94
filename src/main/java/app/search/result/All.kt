package app.search.result

data class All(
    val moviesAndSeries: FilteredResult,
    val castAndCrew: FilteredResult,
    val channels: FilteredResult
) : SearchBlock() {

    /**
     * Channels are left out of the check, so a result with only channel matches still counts as
     * empty.
     */
    override fun isEmpty(): Boolean {
        return moviesAndSeries.data.isEmpty() && castAndCrew.data.isEmpty()
    }
}
