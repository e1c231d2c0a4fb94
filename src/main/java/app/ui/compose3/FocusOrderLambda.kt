/*
 * A focus-properties block that sets the up, down, left and right focus targets from the four
 * given requesters, one per direction.
 */
package app.ui.compose3

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

class FocusOrderLambda(
    val upFocus: FocusRequester?,
    val downFocus: FocusRequester?,
    val leftFocus: FocusRequester?,
    val rightFocus: FocusRequester?,
    val kind: Int
) : (FocusProperties) -> Unit {
    override fun invoke(
        p1: FocusProperties
    ) {
        with(p1) {
            // A null requester becomes FocusRequester.Default, which leaves that direction to the
            // normal focus search instead of a fixed target.
            up = upFocus ?: FocusRequester.Default
            down = downFocus ?: FocusRequester.Default
            left = (
                leftFocus ?: FocusRequester.Default
            )
            right = rightFocus ?: FocusRequester.Default
        }
    }
}
