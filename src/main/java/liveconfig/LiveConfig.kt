package liveconfig

import java.util.concurrent.TimeUnit

/** Timings of live events. */
object LiveConfig {

    /**
     * How long before an event's airing time it counts as starting: one minute, the smallest unit
     * the event countdown shows.
     */
    val startOffsetMillis: Long = TimeUnit.MINUTES.toMillis(1)
}
