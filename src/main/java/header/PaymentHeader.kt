/*
 * Draws one full-width row from caller-given paddings and text styles and keeps no state between
 * compositions, so every look and focus rule comes from the parameters.
 */
package header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import components.BackButton

/**
 * The header of the payment screens: the back arrow, then the title over the subtitle. The back
 * arrow takes [backFocusRequester] and the focus moves [backFocusProperties] sets.
 */
@Composable
fun PaymentHeader(
    title: String,
    onBackClick: () -> Unit,
    subtitle: String,
    horizontalPadding: Dp,
    topPadding: Dp,
    bottomPadding: Dp,
    titleStyle: TextStyle,
    subtitleStyle: TextStyle,
    backFocusRequester: FocusRequester,
    backFocusProperties: FocusProperties.() -> Unit,
) {
    // The horizontal padding applies to both ends; 16.dp separates the back button from the text
    // column, and both sit vertically centred.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = horizontalPadding, end = horizontalPadding, top = topPadding, bottom = bottomPadding),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both focus modifiers act on the back button only, so callers can request focus on it and
        // redirect moves leaving it; the texts take no focus.
        BackButton(
            modifier = Modifier
                .focusRequester(backFocusRequester)
                .focusProperties(backFocusProperties),
            onClick = onBackClick,
        )
        Column {
            Text(text = title, style = titleStyle)
            // An empty subtitle emits no Text at all, so no blank line is left under the title.
            if (subtitle.isNotEmpty()) {
                Text(text = subtitle, style = subtitleStyle)
            }
        }
    }
}
