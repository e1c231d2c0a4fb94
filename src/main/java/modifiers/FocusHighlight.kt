/*
 * Compose modifier that gives an element a 2 dp white outline while it is focused.
 */
package modifiers

import androidx.compose.foundation.border
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.AppShapes

/** Draws a white outline around the element while it has focus. */
fun Modifier.focusHighlight(): Modifier = composed {
    // Because of composed, this state is remembered separately for each element, so each tracks
    // its own focus.
    var focused by remember { mutableStateOf(false) }
    // When unfocused, the border stays but is transparent, so only its color changes between
    // states.
    onFocusChanged { focused = it.isFocused }
        .border(2.dp, if (focused) Color.White else Color.Transparent, AppShapes.large)
}
