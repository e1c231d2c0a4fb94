package player.debug

import com.lordeLio.dto.play.Stream

/**
 * Holds three streams; every property is a var, so each stream can be swapped after construction.
 */
data class PlayerDebugStream(
    var bitrateStream: Stream<*, *>,
    var bufferTimeStream: Stream<*, *>,
    var bufferAllocatedStream: Stream<*, *>
)
