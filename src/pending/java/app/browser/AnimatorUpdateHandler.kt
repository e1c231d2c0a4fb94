/*
 * Applies each animation frame to its target according to mode: mode 0 sets a FrameLayout's left
 * padding, and mode 1 sets an AlphaTarget's fadeView alpha.
 */
package app.browser

import android.animation.ValueAnimator
import android.widget.FrameLayout
import animation.AlphaTarget
import progress.ProgressView

class AnimatorUpdateHandler(
    private val target: Any,
    private val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            UPDATE_PADDING -> (target as FrameLayout).setPadding(animator.animatedValue as Int, 0, 0, 0)
            UPDATE_ALPHA -> (target as AlphaTarget).fadeView.alpha = animator.animatedValue as Float
            else -> (target as ProgressView).run {
                progress = animator.animatedValue as Float
                invalidate(oval)
            }
        }
    }

    companion object {
        const val UPDATE_PADDING = 0
        const val UPDATE_ALPHA = 1
    }
}
