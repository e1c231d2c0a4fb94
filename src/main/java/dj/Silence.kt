// Stands in for the silence interval of a channel (start and end in ms), not in the first commit.
package dj

data class Silence(
    val start: Long,
    val end: Long,
)
