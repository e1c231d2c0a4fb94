/*
 * Package line. Carries season number, episode number and play info, all strings, as GridInfo.
 */
package app.grid.info

data class SeasonGridInfo(val seasonNumber: String, val episodeNumber: String, val playInfo: String) : GridInfo()
