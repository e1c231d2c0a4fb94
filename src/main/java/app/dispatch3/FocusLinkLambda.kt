/*
 * Maps two optional focus requesters onto the directional exits of a focus-properties scope, and
 * an integer kind picks one of several fixed direction layouts. An instance is passed where a
 * one-argument function over the scope is expected. Each call only assigns directions and returns
 * nothing. Both requesters are read-only vals, so repeated calls with the same scope make the same
 * assignments.
 */
package app.dispatch3

import androidx.compose.ui.focus.FocusProperties as FocusPropertiesScope
import androidx.compose.ui.focus.FocusRequester as FocusRequesterHandle

/**
 * Links a focusable element to its neighbours; [kind] selects which directions get which requester.
 */
class FocusLinkLambda(
    @JvmField val first: FocusRequesterHandle?,
    @JvmField val second: FocusRequesterHandle?,
    @JvmField val kind: Int,
) : Function1<FocusPropertiesScope, Unit> {

    /**
     * Kind is checked on every call, and any value outside 0 to 9, including negatives, falls
     * through to the final branch.
     */
    override fun invoke(scope: FocusPropertiesScope) {
        when (kind) {
            // Down always receives first, even when it is null. Left is set only when second is
            // non-null, so a null second leaves whatever left already held.
            0 -> {
                scope.down(first)
                second?.let(scope::left)
            }
            // Kinds 1, 3 and 5 share this layout. Up prefers second and falls back to first. For
            // example, first=A and second=null gives left=A and up=A, while two nulls leave both
            // directions untouched.
            1 -> {
                first?.let(scope::left)
                if (second != null) {
                    scope.up(second)
                } else if (first != null) {
                    scope.up(first)
                }
            }
            // Kinds 2, 4 and 6 share this layout. For example, first=A and second=B gives right=A,
            // up=B and left=B, and a null second leaves up and left as they were.
            2 -> {
                first?.let(scope::right)
                if (second != null) {
                    scope.up(second)
                    scope.left(second)
                }
            }
            3 -> {
                first?.let(scope::left)
                if (second != null) {
                    scope.up(second)
                } else if (first != null) {
                    scope.up(first)
                }
            }
            4 -> {
                first?.let(scope::right)
                if (second != null) {
                    scope.up(second)
                    scope.left(second)
                }
            }
            5 -> {
                first?.let(scope::left)
                if (second != null) {
                    scope.up(second)
                } else if (first != null) {
                    scope.up(first)
                }
            }
            6 -> {
                first?.let(scope::right)
                if (second != null) {
                    scope.up(second)
                    scope.left(second)
                }
            }
            // Kinds 7 and 9 assign without null checks: first covers both horizontal exits and
            // second both vertical ones.
            7 -> {
                scope.left(first)
                scope.right(first)
                scope.up(second)
                scope.down(second)
            }
            // Here first covers only left, and second takes down, right and up.
            8 -> {
                scope.left(first)
                scope.down(second)
                scope.right(second)
                scope.up(second)
            }
            9 -> {
                scope.left(first)
                scope.right(first)
                scope.up(second)
                scope.down(second)
            }
            else -> {
                // The fallback puts first on left only and second on right, up and down.
                scope.left(first)
                scope.right(second)
                scope.up(second)
                scope.down(second)
            }
        }
    }
}
