package app.timer

import timer.PlaybackTimer

/** A player screen's timer that reports each tick to its [callbacks]. */
class SleepTimer(val callbacks: CountdownCallbacks) : PlaybackTimer(callbacks::onTick)
