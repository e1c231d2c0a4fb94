/*
 * Holds an asset's series count, optionally for one season, with an EMPTY value that has a blank
 * id and a count of -1.
 */
package app.state3

data class CountOfSeriesModel(
    val assetId: String,
    val seriesCount: Int,
    val seasonNumber: Int? = null
) {
    companion object {
        val EMPTY = CountOfSeriesModel("", -1)
    }
}
