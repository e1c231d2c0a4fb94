/*
 * Package line. Carries an actor name and short info string as a GridInfo value.
 */
package app.grid.info

data class CastAndCrewGridInfo(val actorName: String, val actorShortInfo: String) : GridInfo()
