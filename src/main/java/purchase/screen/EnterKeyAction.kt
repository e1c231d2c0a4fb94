// The password screen's next button: its Enter key submits the typed password.
package purchase.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager

/**
 * The key handler of the screen's next button: an Enter key (DPAD centre, Enter, numpad Enter) is taken, and its
 * release hands the screen's focus manager to [submit]; other keys go on.
 */
@Composable
fun enterKeyAction(submit: (Any?) -> Unit): (KeyEvent) -> Boolean {
    val focusManager = LocalFocusManager.current
    return { event ->
        val enter = event.key == Key.DirectionCenter || event.key == Key.Enter || event.key == Key.NumPadEnter
        if (enter && event.type == KeyEventType.KeyUp) submit(focusManager)
        enter
    }
}
