/*
 * Draws a full-width bar with a back button and a title. Focus reaches the back button through the
 * caller's focusRequester, and D-pad down presses on it go to the caller. The bar keeps no state
 * of its own: the title, elevation and callbacks all come from the caller on each recomposition.
 */
package toolbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import components.BackButton
import theme.ColorTokens
import theme.Fonts
import theme.TextSizes

/**
 * Title bar of the payment screens: a back button and the title. A D-pad down press on the back
 * button goes to onKeyEvent, which tells whether it handled the press.
 */
@Composable
fun PaymentTopBar(
    title: String,
    onBackClick: () -> Unit,
    elevation: Dp,
    focusRequester: FocusRequester,
    onKeyEvent: (KeyEvent) -> Boolean,
) {
    // The background colour token fills the whole width, and the caller's elevation sets the bar's
    // shadow.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = ColorTokens.background,
        elevation = elevation,
    ) {
        // The row has 48 dp of side padding, 16 dp of top and bottom padding, and 16 dp between
        // the button and the title, which are centred vertically.
        Row(
            modifier = Modifier.padding(horizontal = 48.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The preview handler runs before the button's own key handling. The && chain calls
            // onKeyEvent only for a key-down of Direction Down. A key-up, any other key, or a
            // false answer from the caller leaves the event to the button and the default focus
            // search.
            BackButton(
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .onPreviewKeyEvent { event ->
                        event.type == KeyEventType.KeyDown && event.key == Key.DirectionDown && onKeyEvent(event)
                    },
                onClick = onBackClick,
            )
            // The title is not focusable, so the back button is the only focus target in the bar.
            Text(
                text = title,
                color = ColorTokens.textPrimary,
                fontSize = TextSizes.large,
                fontWeight = FontWeight.Bold,
                fontFamily = Fonts.primary,
            )
        }
    }
}
