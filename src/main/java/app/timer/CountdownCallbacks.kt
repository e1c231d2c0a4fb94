package app.timer

/** The callbacks of a [SleepTimer]: [kind] names the screen that counts down (6: the player screens). */
class CountdownCallbacks(val kind: Int) {
    var onFinished: (() -> Unit)? = null

    fun onTick() {}

    fun finish() {
        onFinished?.invoke()
    }
}
