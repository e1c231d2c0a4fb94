package liveplayer

import android.view.View

/**
 * Fades the player view as the full-screen EPG grid opens ([show] true) or closes, then runs
 * [onEnd].
 */
class EpgGridAnimation(private val durationMs: Long = 200L) {
    fun animate(show: Boolean, view: View, onEnd: () -> Unit) {
        view.animate().cancel()
        view.animate()
            .alpha(if (show) 0.5f else 1f)
            .setDuration(durationMs)
            .withEndAction(onEnd)
            .start()
    }
}
