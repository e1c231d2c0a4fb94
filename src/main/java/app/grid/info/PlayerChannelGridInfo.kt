/*
 * Package line. Wraps one PlayerChannelInfo as a GridInfo value with data-class equality.
 */
package app.grid.info

data class PlayerChannelGridInfo(val channelInfo: PlayerChannelInfo) : GridInfo()
