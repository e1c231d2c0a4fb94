/*
 * Package line. Carries an episode name and a play info string as a GridInfo.
 */
package app.grid.info

data class EpisodeGridInfo(val episodeName: String, val playInfo: String) : GridInfo()
