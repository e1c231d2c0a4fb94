/*
 * Applies one FocusRequester as the focus destination inside a focusProperties block, with
 * linkMode choosing the directions. Mode 0 sets only right and up. Mode 3 and every other value
 * set all four directions.
 */
package app.payment.ui

import androidx.compose.ui.focus.FocusProperties as FocusPropertiesScope
import androidx.compose.ui.focus.FocusRequester as FocusRequesterHandle

class FocusPropertiesBlock(
    private val focusRequester: FocusRequesterHandle,
    private val linkMode: Int,
) : (Any?) -> Unit {

    override fun invoke(scope: Any?) {
        with(scope as FocusPropertiesScope) {
            val req = focusRequester
            when (linkMode) {
                0 -> { right = req; up = req }
                3 -> { left = req; right = req; up = req; down = req }
                else -> { left = req; up = req; down = req; right = req }
            }
        }
    }
}
