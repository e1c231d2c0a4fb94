/*
 * Holds three replaceable debug callbacks for the player.
 */
package player.debug

import kotlin.jvm.functions.Function1 as Stream

/**
 * `Stream` aliases `Function1`, so each field is a one-argument function of any type.
 */
data class PlayerDebugStream(
    var bitrateStream: Stream<*, *>,
    var bufferTimeStream: Stream<*, *>,
    var bufferAllocatedStream: Stream<*, *>
)
