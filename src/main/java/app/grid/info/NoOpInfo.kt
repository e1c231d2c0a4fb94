package app.grid.info

/**
 * Grid item info for an item whose details the screen shows itself (the asset details header):
 * the grid's info area stays empty for it.
 */
object NoOpInfo : GridInfo()
