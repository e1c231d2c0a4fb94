/*
 * Assigns three focus requesters to the left, right, up and down moves of a focused element,
 * choosing one of four wiring layouts by an integer id.
 */
package app.focus

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import kotlin.Function1

class FocusPropertiesAction(
    private val left: FocusRequester,
    private val right: FocusRequester,
    private val up: FocusRequester,
    private val id: Int,
) : Function1<FocusProperties, Unit> {
    override fun invoke(target: FocusProperties) {
        // Each id wires the three requesters to the focus directions in a different layout.
        when(id) {
            // With id 0, the up move reuses the left requester and the right move goes to the up
            // requester.
            0 -> {
                target.left = left
                target.up = left
                target.down = right
                target.right = up
            }
            // Ids 1 to 4 share one layout, in which both down and right lead to the up requester.
            1, 2, 3, 4 -> {
                target.left = left
                target.up = right
                target.down = up
                target.right = up
            }
            5 -> {
                target.left = left
                target.right = right
                target.up = up
                target.down = right
            }
            else -> {
                // Any id outside 0 to 5, negatives included, lands here; down reuses the left
                // requester.
                target.left = left
                target.right = right
                target.up = up
                target.down = left
            }
        }
    }
}
