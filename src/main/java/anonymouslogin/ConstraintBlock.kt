package anonymouslogin

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint lambda chosen by kind; any kind other than 0 or 1 behaves like 2.
 */
class ConstraintBlock(
    private val kind: Int,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        when (kind) {
            0 -> {
                constraint.start.linkTo(constraint.parent.start)
                constraint.top.linkTo(constraint.parent.top)
            }

            1 -> {
                constraint.start.linkTo(constraint.parent.start)
                // Linking to both parent top and bottom centres the element vertically.
                constraint.linkTo(constraint.parent.top, constraint.parent.bottom)
            }

            else -> {
                constraint.bottom.linkTo(constraint.parent.bottom)
                constraint.start.linkTo(constraint.parent.start)
            }
        }
    }

    companion object {
        // Start and top edges pinned to the parent.
        val startTop: ConstraintBlock = ConstraintBlock(0)

        // Start edge pinned to the parent, centred vertically between its top and bottom.
        val startBarrier: ConstraintBlock = ConstraintBlock(1)

        // Bottom and start edges pinned to the parent.
        val endAligned: ConstraintBlock = ConstraintBlock(2)
    }
}
