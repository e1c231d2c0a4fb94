// Stands in for the silence interval of a channel (start and end in ms).
package dj

data class Silence(
    val start: Long,
    val end: Long,
)
