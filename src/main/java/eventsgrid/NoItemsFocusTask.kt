package eventsgrid

import android.animation.ValueAnimator
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.playback.ui.live.peltavio.PeltaVioFragment
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.events.PeltaVioEventsFragment
import filters.MenuWidthUpdateListener

/**
 * Runs once the empty events stub has taken focus: as for a loaded list, the menu container is
 * widened to the pinned menu width when [animate] is set, and the match center moves to its
 * centred state.
 */
class NoItemsFocusTask(
    private val animate: Boolean,
    private val fragment: PeltaVioEventsFragment,
) : Runnable {

    override fun run() {
        val parent = fragment.requireParentFragment() as PeltaVioFragment
        if (animate) {
            val menuContainer = (parent.layoutMatchGrid.root as MotionLayout).rootView
                .findViewById<View>(R.id.menuFragmentContainer)
            val animator = ValueAnimator.ofInt(0, parent.resources.getDimension(R.dimen.menuPinnedWidth).toInt())
            animator.addUpdateListener(MenuWidthUpdateListener(menuContainer, 0))
            animator.duration = 250L
            animator.start()
        }
        (parent.layoutMatchGrid.content as MotionLayout).transitionToState(com.npaw.plugin.R.id.center)
    }
}
