package ui.auth

import app.helpers.s_2

/**
 * Constrains the scope's e and d anchors to the parent's d and c anchors with zero margin.
 */
object ParentConstraintBlock : (x3.c_2) -> Unit {
    override fun invoke(scope: x3.c_2) {
        val parent = scope.c
        s_2.e(scope.e, parent.d, 0.0f, 6)
        s_2.f(scope.d, parent.c, 0.0f, 6)
    }
}
