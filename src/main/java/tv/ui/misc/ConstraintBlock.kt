/*
 * Gives a reusable constraint lambda for Compose ConstraintLayout. Kind 0 pins the element to its
 * parent's top and start; any other kind pins it to the parent's top and end.
 */
package tv.ui.misc

import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.constraintlayout.compose.ConstrainScope as AnchorScope

class ConstraintBlock(val kind: Int) : (AnchorScope) -> Unit {

    /**
     * Links edges only; no size or margin is set here.
     */
    override fun invoke(p1: AnchorScope) {
        when (kind) {
            0 -> {
                p1.top.linkTo(p1.parent.top)
                p1.start.linkTo(p1.parent.start)
            }
            else -> {
                p1.top.linkTo(p1.parent.top)
                p1.end.linkTo(p1.parent.end)
            }
        }
    }

    companion object {
        val TOP_START = ConstraintBlock(0)
        val BOTTOM_END = ConstraintBlock(1)
    }
}
