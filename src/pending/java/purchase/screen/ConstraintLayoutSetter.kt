package purchase.screen

import app.helpers.s_2
import x3.c_2
import x3.d_2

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
                s_2.e(scope.e, parentConstraint.f, 56, 4)
            }
            1 -> {
                val scope = value as c_2
                s_2.e(scope.e, parentConstraint.f, 6, 4)
                val anchor = scope.f
                val parent = scope.c
                s_2.f(anchor, parent.e, 0.0f, 6)
                s_2.f(scope.d, parent.c, 0.0f, 6)
            }
            2 -> {
                val scope = value as c_2
                // The only branch that links anchor g, and it uses the parentConstraint anchor d.
                scope.g.a(parentConstraint.d, 4, 16)
                val anchor = scope.d
                val parent = scope.c
                s_2.f(anchor, parent.c, 0.0f, 6)
                s_2.f(scope.f, parent.e, 0.0f, 6)
            }
            3 -> {
                val scope = value as c_2
                s_2.e(scope.e, parentConstraint.f, 0.0f, 6)
                s_2.f(scope.d, scope.c.c, 0.0f, 6)
            }
            else -> {
                val scope = value as c_2
                s_2.e(scope.e, parentConstraint.f, 0.0f, 6)
                s_2.f(scope.d, scope.c.c, 0.0f, 6)
            }
        }
    }
}
