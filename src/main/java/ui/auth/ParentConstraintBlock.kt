package ui.auth

import app.helpers.s_2
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constrains the scope's e and d anchors to the parent's d and c anchors with zero margin.
 */
object ParentConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        s_2.e(scope.top, parent.top, 0.0f, 6)
        s_2.f(scope.start, parent.start, 0.0f, 6)
    }
}
