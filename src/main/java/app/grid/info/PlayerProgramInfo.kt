/*
 * Holds a program's name with its start and end times as strings.
 */
package app.grid.info

data class PlayerProgramInfo(
        val name: String,
        val startTime: String,
        val endTime: String,
)
