package app.grid.info

/**
 * The grid item info shown while the real item is still loading.
 */
object LoadingPlaceholder : GridInfo()
