/*
 * Draws a full-screen dialog on the black_a90 background with a centred column holding the title,
 * the description, an optional QR image, the footer and one button. The button's colour follows
 * its own focus state, which is collected from the interaction source passed to it. A launched
 * effect moves focus to the button once the dialog enters composition.
 */
package ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import colors.composeColor
import com.kyivstar.tv.nonmarket.R
import typography.TextColors

/**
 * The super-power state-2 dialog: title, description, the order's QR code (left out until
 * [qrBitmap] is ready) with the footer text under it, and one button that takes focus.
 */
@Composable
fun SuperPowerState2DialogContent(
    title: String,
    description: String,
    footerText: String,
    buttonText: String,
    qrBitmap: Bitmap?,
    onButtonClick: () -> Unit,
) {
    // Remembered so the same requester survives recomposition and stays bound to the button.
    val buttonFocus = remember { FocusRequester() }
    val interactionSource = remember { MutableInteractionSource() }
    // True while the button has focus; reading it here recomposes the dialog and switches the
    // button colour.
    val isFocused by interactionSource.collectIsFocusedAsState()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(R.color.black_a90.composeColor()),
        contentAlignment = Alignment.Center,
    ) {
        // The column is at most 640 dp wide, with 16 dp between its children.
        Column(
            modifier = Modifier.widthIn(max = 640.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(text = title, style = TextColors.titleStyle(), textAlign = TextAlign.Center)
            Text(text = description, style = TextColors.descriptionStyle(), textAlign = TextAlign.Center)
            // A null bitmap leaves the image out, so the footer sits directly under the
            // description until the QR code is ready.
            qrBitmap?.let {
                Image(bitmap = it.asImageBitmap(), contentDescription = null, modifier = Modifier.size(200.dp))
            }
            Text(text = footerText, style = TextColors.descriptionStyle(), textAlign = TextAlign.Center)
            // The focused button uses primary300 and the unfocused one lightOpacity; the Int
            // passed to RoundedCornerShape is a percentage of the size, not dp.
            Button(
                onClick = onButtonClick,
                modifier = Modifier.focusRequester(buttonFocus),
                interactionSource = interactionSource,
                shape = RoundedCornerShape(4),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = (if (isFocused) R.color.primary300 else R.color.lightOpacity).composeColor()
                )
            ) {
                Text(text = buttonText, color = R.color.white.composeColor())
            }
        }
    }

    // Runs once on entering composition; the button is drawn every time, so its requester is
    // attached when focus is requested.
    LaunchedEffect(Unit) { buttonFocus.requestFocus() }
}
