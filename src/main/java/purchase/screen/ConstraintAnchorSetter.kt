/*
 * Constraint blocks for Compose ConstraintLayout that pin a child to the parent's top or bottom
 * edge and center it horizontally by linking its start and end to the parent's edges. refId 0
 * picks the top edge and any other value picks the bottom. ALIGN_TOP and ALIGN_BOTTOM are shared
 * instances.
 */
package purchase.screen

import androidx.constraintlayout.compose.ConstrainScope

internal class ConstraintAnchorSetter(private val refId: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (refId) {
            0 -> {
                // The argument must be a ConstrainScope, otherwise the cast throws
                // ClassCastException.
                val scope = value as ConstrainScope
                val anchor = scope.top
                val parent = scope.parent
                anchor.linkTo(parent.top)
                scope.start.linkTo(parent.start)
                scope.end.linkTo(parent.end)
            }
            else -> {
                val scope = value as ConstrainScope
                val anchor = scope.bottom
                val parent = scope.parent
                anchor.linkTo(parent.bottom)
                scope.start.linkTo(parent.start)
                scope.end.linkTo(parent.end)
            }
        }
    }

    companion object {
        @JvmField
        val ALIGN_TOP = ConstraintAnchorSetter(0)

        @JvmField
        val ALIGN_BOTTOM = ConstraintAnchorSetter(1)
    }
}
