/*
 * Draws the pay button as a Material button inside a centred Box. The button's background follows
 * its focus, and a loader is laid over it while a payment is in progress.
 */
package uikit

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.selletix.presentation.tv.core.recycler.view.core.button.ProgressButtonState
import progress.Loader
import theme.ColorTokens

/**
 * The pay button of the submit-payment screen. While buttonState is IN_PROGRESS the label gives
 * way to a loader and clicks are ignored; DISABLED turns the button off.
 */
@Composable
fun PaymentSubmitButton(
    text: String,
    modifier: Modifier = Modifier,
    minWidth: Dp,
    contentPadding: PaddingValues,
    buttonState: ProgressButtonState,
    textStyle: TextStyle,
    onClick: () -> Unit,
) {
    // The source is remembered so the same instance survives recomposition. Because it is handed
    // to Button, the button's own focus events are what collectIsFocusedAsState observes.
    val interactionSource = remember { MutableInteractionSource() }
    // Each focus change recomposes with the new value, switching the background between
    // buttonBackground (focused) and cardBackground.
    val focused by interactionSource.collectIsFocusedAsState()
    val inProgress = buttonState == ProgressButtonState.IN_PROGRESS
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Only DISABLED sets enabled to false, so the button stays enabled during IN_PROGRESS. The
        // click lambda itself drops presses then.
        Button(
            onClick = { if (!inProgress) onClick() },
            modifier = Modifier.widthIn(min = minWidth),
            enabled = buttonState != ProgressButtonState.DISABLED,
            interactionSource = interactionSource,
            shape = RoundedCornerShape(40),
            contentPadding = contentPadding,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (focused) ColorTokens.buttonBackground else ColorTokens.cardBackground,
                disabledBackgroundColor = ColorTokens.cardBackground,
            ),
        ) {
            // The Text stays in the layout with an empty string while in progress, so the button's
            // size then rests on minWidth and contentPadding.
            Text(
                text = if (inProgress) "" else text,
                color = ColorTokens.textPrimary,
                style = textStyle,
            )
        }
        // The loader is the Box's second child, drawn after the Button and centred over it by the
        // Box's contentAlignment.
        if (inProgress) {
            Loader(color = ColorTokens.textPrimary)
        }
    }
}
