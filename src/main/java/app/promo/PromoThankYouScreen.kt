/*
 * Renders the confirmation page after a promo activation, centred in whatever area the caller's
 * modifier gives it. The button and the system back key both call onBack, and the Boolean that
 * onBack returns is not used. The button's focus is read from its own interaction source and sets
 * its background colour. A one-time effect moves focus onto the button once the page is composed.
 */
package app.promo

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import colors.composeColor
import com.kyivstar.tv.nonmarket.R
import typography.TextColors

/**
 * The page shown after a promo is activated: title, description, the button and the footer under it.
 * The button and back both run [onBack]; the button takes focus when the page is first shown.
 */
@Composable
fun PromoThankYouScreen(
    modifier: Modifier,
    onBack: () -> Boolean,
    title: String,
    description: String,
    footerText: String,
    buttonText: String,
) {
    val buttonFocus = remember { FocusRequester() }
    // While this page is in composition, back calls onBack instead of the default back handling.
    BackHandler { onBack() }

    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The column is capped at 640dp wide and puts a 16dp gap between each child it shows.
        Column(
            modifier = Modifier.widthIn(max = 640.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(text = title, style = TextColors.titleStyle(), textAlign = TextAlign.Center)
            Text(text = description, style = TextColors.descriptionStyle(), textAlign = TextAlign.Center)
            // This is remembered inside the Column, and because its call position stays fixed, the
            // same source survives recomposition.
            val interactionSource = remember { MutableInteractionSource() }
            val isFocused by interactionSource.collectIsFocusedAsState()
            // The button is given interactionSource so that its focus changes drive isFocused and
            // the background colour.
            Button(
                onClick = { onBack() },
                modifier = Modifier.focusRequester(buttonFocus),
                interactionSource = interactionSource,
                shape = RoundedCornerShape(4),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = (if (isFocused) R.color.primary300 else R.color.lightOpacity).composeColor()
                )
            ) {
                Text(text = buttonText, color = R.color.white.composeColor())
            }
            // An empty footer adds no Text at all, so no extra 16dp gap is left under the button.
            if (footerText.isNotEmpty()) {
                Text(text = footerText, style = TextColors.descriptionStyle(), textAlign = TextAlign.Center)
            }
        }
    }

    // With a Unit key, focus is requested once, after the first composition has attached
    // buttonFocus to the button.
    LaunchedEffect(Unit) { buttonFocus.requestFocus() }
}
