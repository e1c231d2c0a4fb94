package app.animation

import com.selletix.presentation.tv.playback.ui.vod.view.AnimatedButton

/**
 * Fills [button] from left to right over [durationMs], counted from [startMillis] (wall-clock
 * milliseconds): each frame sets the button's progress to the elapsed share and redraws it, then
 * posts itself for the next frame. At the end the button is marked completed and its
 * onFeelingAnimationFinished callback runs. The auto-play-next screen posts it once focus has
 * landed on the next-movie button.
 */
class ButtonProgressRunnable(
    private val button: AnimatedButton,
    private val startMillis: Long,
    private val durationMs: Long,
) : Runnable {

    override fun run() {
        // A button taken off the screen stops the animation.
        if (!button.isAttachedToWindow) return
        val elapsed = System.currentTimeMillis() - startMillis
        val fraction = if (durationMs <= 0L) 1f else (elapsed.toFloat() / durationMs).coerceIn(0f, 1f)
        button.progress = fraction
        button.invalidate()
        if (fraction < 1f) {
            button.postOnAnimation(this)
        } else {
            button.isCompleted = true
            button.onFeelingAnimationFinished()
        }
    }
}
