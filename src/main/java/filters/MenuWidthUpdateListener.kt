package filters

import android.animation.ValueAnimator
import android.view.View

/**
 * Applies the animated value of an int animator as the width of [view]; [kind] 0 is the menu
 * container's width.
 */
class MenuWidthUpdateListener(
    private val view: View,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val params = view.layoutParams ?: return
        params.width = animation.animatedValue as Int
        view.layoutParams = params
    }
}
