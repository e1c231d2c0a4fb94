package app.tv.packages

/**
 * The items of one packages row, in the order the row shows them.
 */
data class TabItems(val tabs: List<Any?>)
