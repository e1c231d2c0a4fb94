package app.ui.action

import androidx.compose.ui.focus.FocusPropertiesScope
import androidx.compose.ui.focus.FocusRequester as FocusRequesterHandle

/**
 * Picks by kind which focus-property calls get target. Kinds 2, 3, 4 and the fallback do nothing
 * when target is null. Kinds 0, 1, 5, 6 and 7 pass target on even when it is null.
 */
class TvScopeAction(val target: FocusRequesterHandle?, val kind: Int) : (FocusPropertiesScope) -> Unit {
    override fun invoke(scope: FocusPropertiesScope) {
        when (kind) {
            0 -> scope.d(this.target)
            1 -> scope.h(this.target)
            2 -> {
                val t = this.target
                if (t != null) {
                    scope.i(t)
                    scope.d(t)
                }
            }
            3 -> {
                val t = this.target
                if (t != null) {
                    scope.i(t)
                    scope.d(t)
                }
            }
            4 -> {
                val t = this.target
                if (t != null) {
                    scope.i(t)
                    scope.d(t)
                }
            }
            5 -> {
                val t = this.target
                scope.d(t)
                scope.f(t)
            }
            6 -> scope.f(this.target)
            7 -> scope.i(this.target)
            else -> {
                val t = this.target
                if (t != null) {
                    scope.f(t)
                }
            }
        }
    }
}
