package keys

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type

/**
 * D-pad up and down pressed inside the element scroll it through the given callbacks. The key is
 * not consumed, so focus still moves as usual.
 */
fun Modifier.onVerticalKeyScroll(onScrollUp: () -> Unit, onScrollDown: () -> Unit): Modifier =
    onKeyEvent { event ->
        if (event.type == KeyEventType.KeyDown) {
            when (event.key) {
                Key.DirectionUp -> onScrollUp()
                Key.DirectionDown -> onScrollDown()
            }
        }
        false
    }
