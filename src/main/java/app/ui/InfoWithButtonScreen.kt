/*
 * Draws a full-screen info dialog from a configuration whose parts are told apart by type. The
 * main composable picks the icon, button row and support text by their config's subtype, InfoTexts
 * picks the text rows, and InfoButton colors each button by its own focus. One FocusRequester is
 * shared by the primary button's modifier and a launched effect, which runs after the first
 * composition and moves focus onto that button.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import colors.composeColor
import com.kyivstar.tv.nonmarket.R

/**
 * Full-screen info dialog drawn from its configuration: icon, texts, button row and support text on
 * a dark backdrop, with a close icon when the configuration asks for one. The primary button and the
 * close icon report through [onAction], the secondary button through [onSecondaryAction] (or [onAction]
 * when none is given); the primary button takes focus when the screen is first shown.
 */
@Composable
fun InfoWithButtonScreen(
    config: BaseInfoWithButtonScreenConfigurationUi,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(0.dp),
    onSecondaryAction: (() -> Unit)? = null,
    onAction: () -> Unit,
) {
    // Remembered so the primary button's modifier and the launched effect below refer to the same
    // requester across recompositions.
    val primaryFocus = remember { FocusRequester() }

    // Background comes before padding in the chain, so the dark backdrop fills the whole area
    // while only the content is inset.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(R.color.black_a90.composeColor())
            .padding(padding),
    ) {
        if (config.isShowingCloseButton) {
            // The close icon calls the same onAction as the primary button, so the caller cannot
            // tell the two apart.
            IconButton(onClick = onAction, modifier = Modifier.align(Alignment.TopEnd).padding(24.dp)) {
                Image(painter = painterResource(R.drawable.ic_icon_close), contentDescription = null)
            }
        }
        // The 16dp spacing applies between every child, including each separate Text that
        // InfoTexts emits into this column.
        Column(
            modifier = Modifier.align(Alignment.Center).widthIn(max = 640.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            (config.iconConfig as? Icon)?.let {
                // Any icon config other than Icon draws nothing here.
                Image(painter = painterResource(it.iconRes), contentDescription = null, modifier = Modifier.size(120.dp))
            }
            InfoTexts(config.textConfig)
            Row(horizontalArrangement = Arrangement.spacedBy(20.dp)) {
                // Button configs of any other type leave the row empty, and then no button takes
                // focus.
                when (val buttons = config.buttonConfig) {
                    is PrimaryButton ->
                        InfoButton(buttons.primaryButtonText, Modifier.focusRequester(primaryFocus), onAction)
                    is PrimaryAndSecondaryButtons -> {
                        InfoButton(buttons.primaryButtonText, Modifier.focusRequester(primaryFocus), onAction)
                        // Without onSecondaryAction both buttons call onAction.
                        InfoButton(buttons.secondaryButtonText, Modifier, onSecondaryAction ?: onAction)
                    }
                }
            }
            (config.supportConfig as? SupportTextConfiguration)?.let {
                // Other support configs add no row after the buttons.
                Text(text = it.text, color = R.color.gray400.composeColor(), textAlign = TextAlign.Center)
            }
        }
    }

    // Keyed on Unit, it runs once when the screen enters composition, not again when config
    // changes.
    LaunchedEffect(Unit) {
        // Mirrors the branches above: requesting focus through a FocusRequester attached to no
        // composable throws, so it is only asked when a primary button was drawn.
        if (config.buttonConfig is PrimaryButton || config.buttonConfig is PrimaryAndSecondaryButtons) {
            primaryFocus.requestFocus()
        }
    }
}

@Composable
private fun InfoTexts(textConfig: TextConfig) {
    // Text configs of other types draw no text rows.
    when (textConfig) {
        is TitleSubtitle -> {
            Text(text = textConfig.title, style = textConfig.titleTextStyle, textAlign = TextAlign.Center)
            Text(text = textConfig.subtitle, style = textConfig.subtitleTextStyle, textAlign = TextAlign.Center)
        }
        is TitleDescription -> {
            Text(text = textConfig.title, style = textConfig.titleTextStyle, textAlign = TextAlign.Center)
            // Only descriptions set an explicit color; titles and subtitles take their color from
            // their text style.
            Text(
                text = textConfig.description,
                style = textConfig.descriptionTextStyle,
                color = textConfig.descriptionTextColor,
                textAlign = TextAlign.Center,
            )
        }
        is TitleSubtitleDescription -> {
            Text(text = textConfig.title, style = textConfig.titleTextStyle, textAlign = TextAlign.Center)
            Text(text = textConfig.subtitle, style = textConfig.subtitleTextStyle, textAlign = TextAlign.Center)
            Text(
                text = textConfig.description,
                style = textConfig.descriptionTextStyle,
                color = textConfig.descriptionTextColor,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/** A dialog button whose background turns primary300 while focused and lightOpacity otherwise. */
@Composable
private fun InfoButton(text: String, modifier: Modifier, onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    // The same interaction source is passed to the Button, so its focus changes recompose this
    // function with the other background.
    val isFocused by interactionSource.collectIsFocusedAsState()

    // RoundedCornerShape(4) takes a percentage of the button's size, not dp.
    Button(
        onClick = onClick,
        modifier = modifier,
        interactionSource = interactionSource,
        shape = RoundedCornerShape(4),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = (if (isFocused) R.color.primary300 else R.color.lightOpacity).composeColor()
        )
    ) {
        Text(text = text, color = R.color.white.composeColor())
    }
}
