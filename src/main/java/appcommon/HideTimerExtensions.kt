package appcommon

import timer.PlaybackTimer

/** Holds the controls' hide timer where it stands. */
fun PlaybackTimer?.stopHideTimer() {
    this?.pause()
}

/** Starts the controls' hide timer again from now. */
fun PlaybackTimer?.restartHideTimer() {
    this?.start()
}

/** Lets a held hide timer run on. */
fun PlaybackTimer?.resumeHideTimer() {
    this?.resume()
}

/** True while the hide timer is held. */
val PlaybackTimer?.isPaused: Boolean
    get() = this?.paused == true
