/*
 * Applies one fixed focus-direction rule to a FocusProperties scope. kind chooses which of the
 * down, up, left or right links point at target.
 */
package app.ui.action

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester as FocusRequesterHandle

class TvScopeAction(val target: FocusRequesterHandle?, val kind: Int) : (FocusProperties) -> Unit {
    override fun invoke(scope: FocusProperties) {
        // Kinds 0, 1, 5, 6 and 7 assert that target is non-null, so a null target throws. Kinds 2
        // to 4 and the else branch leave the scope untouched when target is null.
        when (kind) {
            0 -> scope.down = this.target!!
            1 -> scope.up = this.target!!
            // Kinds 2, 3 and 4 set identical left and down links.
            2 -> {
                val t = this.target
                if (t != null) {
                    scope.left = t
                    scope.down = t
                }
            }
            3 -> {
                val t = this.target
                if (t != null) {
                    scope.left = t
                    scope.down = t
                }
            }
            4 -> {
                val t = this.target
                if (t != null) {
                    scope.left = t
                    scope.down = t
                }
            }
            5 -> {
                val t = this.target
                scope.down = t!!
                scope.right = t!!
            }
            6 -> scope.right = this.target!!
            7 -> scope.left = this.target!!
            else -> {
                val t = this.target
                if (t != null) {
                    scope.right = t
                }
            }
        }
    }
}
