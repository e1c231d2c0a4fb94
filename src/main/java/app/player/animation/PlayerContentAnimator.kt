/*
 * Moves the player layout between a mini player and full video on each animation frame. The
 * animated value sets a grid guideline's percent, shifts the gradients layer horizontally and
 * scales the player view, all by the same fraction.
 */
package app.player.animation

import android.animation.ValueAnimator
import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.AbstractPlayerContentFragment
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as d_2

class PlayerContentAnimator(
    private val layoutParams: d_2,
    private val heightDifferenceInPx: Float,
    private val miniPlayerVideoY: Float,
    private val contentFragment: AbstractPlayerContentFragment<*>,
    private val miniPlayerVideoX: Float,
    private val fullVideoX: Float,
    private val miniPlayerVideoScale: Float,
    private val fullVideoScale: Float,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must emit Float values, or this cast throws.
        val percent = animation.animatedValue as Float
        // Each value is interpolated linearly from its start to its end by the animated fraction.
        val newHeight = (miniPlayerVideoY - heightDifferenceInPx) * percent + heightDifferenceInPx
        layoutParams.guidePercent = newHeight
        // Assigning the params back to the view makes the guideline lay out again.
        contentFragment.binding.gridTopGuideLine.layoutParams = layoutParams
        val videoX = (fullVideoX - miniPlayerVideoX) * percent + miniPlayerVideoX
        contentFragment.gradientsLayerBinding.root.translationX = videoX
        val scale = (fullVideoScale - miniPlayerVideoScale) * percent + miniPlayerVideoScale
        // When the player view is null, only the guideline and gradients move.
        contentFragment.playerView?.let { 
            it.scaleX = scale
            it.scaleY = scale
        }
    }
}
