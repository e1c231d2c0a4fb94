/*
 * Moves a view sideways while a ValueAnimator runs, using its animated Int value; direction 0
 * shifts left by that amount, any other value shifts right.
 */
package ui.tv.peltavio

import android.animation.ValueAnimator
import android.view.View

class TranslationAnimatorListener(private val view: View, private val direction: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (direction) {
            0 -> view.translationX = -(animation.animatedValue as Int).toFloat()
            else -> view.translationX =
                (animation.animatedValue as Int).toFloat()
        }
    }
}
