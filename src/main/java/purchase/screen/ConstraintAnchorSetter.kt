package purchase.screen

import app.helpers.s_2
import x3.c_2

internal class ConstraintAnchorSetter(private val refId: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Both branches pin the same two side anchors to the parent; they differ only in the
        // vertical anchor and its parent edge.
        when (refId) {
            0 -> {
                val scope = value as c_2
                val anchor = scope.top
                val parent = scope.parent
                s_2.e(anchor, parent.top, 0.0f, 6)
                s_2.f(scope.start, parent.start, 0.0f, 6)
                s_2.f(scope.end, parent.end, 0.0f, 6)
            }
            else -> {
                val scope = value as c_2
                val anchor = scope.bottom
                val parent = scope.parent
                s_2.e(anchor, parent.bottom, 0.0f, 6)
                s_2.f(scope.start, parent.start, 0.0f, 6)
                s_2.f(scope.end, parent.end, 0.0f, 6)
            }
        }
    }

    /**
     * Shared instances hold no state, so one of each can be reused across layouts.
     */
    companion object {
        @JvmField
        val ALIGN_TOP = ConstraintAnchorSetter(0)

        @JvmField
        val ALIGN_BOTTOM = ConstraintAnchorSetter(1)
    }
}
