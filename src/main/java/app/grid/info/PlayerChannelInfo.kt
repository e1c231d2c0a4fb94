/*
 * Pairs the current and next program shown for a player channel.
 */
package app.grid.info

data class PlayerChannelInfo(val currentProgram: PlayerProgramInfo, val nextProgram: PlayerProgramInfo)
