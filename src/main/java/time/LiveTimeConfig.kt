package time

import app.holder.AppHolder

/** Times of the live stream. */
object LiveTimeConfig {
    /** The live edge's offset from the device clock: the server clock's difference to it. */
    val LIVE_EDGE_OFFSET: Long
        get() = AppHolder.timestamp
}
