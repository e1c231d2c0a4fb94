package purchase.screen

import app.helpers.s_2
import x3.c_2
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference as d_2

internal class ConstraintLayoutSetter(
    private val parentConstraint: d_2,
    private val refId: Int
) : Function1<Any?, Unit> {
    /**
     * refId picks one layout rule; values above 3 fall through to the same rule as 3.
     */
    override fun invoke(value: Any?) {
        when (refId) {
            0 -> {
                val scope = value as c_2
                // Same anchor as branch 1 but with a 56 margin argument instead of 6.
                s_2.e(scope.top, parentConstraint.bottom, 56f, 4)
            }
            1 -> {
                val scope = value as c_2
                s_2.e(scope.top, parentConstraint.bottom, 6f, 4)
                val anchor = scope.end
                val parent = scope.parent
                s_2.f(anchor, parent.end, 0.0f, 6)
                s_2.f(scope.start, parent.start, 0.0f, 6)
            }
            2 -> {
                val scope = value as c_2
                // The only branch that links anchor g, and it uses the parentConstraint anchor d.
                scope.bottom.linkTo(parentConstraint.top, 4.dp)
                val anchor = scope.start
                val parent = scope.parent
                s_2.f(anchor, parent.start, 0.0f, 6)
                s_2.f(scope.end, parent.end, 0.0f, 6)
            }
            3 -> {
                val scope = value as c_2
                s_2.e(scope.top, parentConstraint.bottom, 0.0f, 6)
                s_2.f(scope.start, scope.parent.start, 0.0f, 6)
            }
            else -> {
                val scope = value as c_2
                s_2.e(scope.top, parentConstraint.bottom, 0.0f, 6)
                s_2.f(scope.start, scope.parent.start, 0.0f, 6)
            }
        }
    }
}
