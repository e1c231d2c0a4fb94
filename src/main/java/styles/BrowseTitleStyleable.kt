package styles

/**
 * The theme attribute a rows screen reads for the space its first row keeps below the browse
 * title: leanback's browseRowsMarginTop, read at index 0.
 */
object BrowseTitleStyleable {
    @JvmField
    val attributes: IntArray = intArrayOf(androidx.leanback.R.attr.browseRowsMarginTop)
}
