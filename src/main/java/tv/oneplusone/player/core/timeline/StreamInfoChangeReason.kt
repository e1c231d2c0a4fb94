package tv.oneplusone.player.core.timeline

/** Why the player published new stream timing: the stream was prepared, a live window moved, or unknown. */
enum class StreamInfoChangeReason {
    UNKNOWN,
    PREPARED,
    DYNAMIC
}
