/*
 * Draws the QR-code screen from a BaseQrCodeScreenConfigurationUi and reports clicks as
 * BaseQrCodeScreenUiEvent values. The main composable puts the close button at the top end and a
 * centred row holding a text column beside a fixed square for the QR code. QrCodeTexts and
 * QrCodeButtons render the text and button variants. One FocusRequester is shared: it is attached
 * to the primary button, or to the close button when there are no buttons. A launched effect then
 * requests focus on it once after composition.
 */
package tv.oneplusone.ui.tv.qr.code.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import colors.composeColor
import com.kyivstar.tv.nonmarket.R
import tv.oneplusone.qr_code.config.BaseQrCodeButtonConfigurationUi
import tv.oneplusone.qr_code.config.BaseQrCodeIconConfigurationUi
import tv.oneplusone.qr_code.config.BaseQrCodeProgressConfigurationUi
import tv.oneplusone.qr_code.config.BaseQrCodeScreenConfigurationUi
import tv.oneplusone.qr_code.config.BaseQrCodeSupportTextConfigurationUi
import tv.oneplusone.qr_code.config.BaseQrCodeTextConfigurationUi

/**
 * The QR-code screen drawn from its configuration: the texts, the QR code (or a loader while it
 * is made), the progress bar, the support line, the buttons and the close button. Every click is
 * reported to [onEvent]; [primaryFocusRequester], when given, takes the first focus (the primary
 * button, or the close button when the screen has no buttons).
 */
@Composable
fun QrCodeComposeScreen(
    modifier: Modifier?,
    config: BaseQrCodeScreenConfigurationUi,
    primaryFocusRequester: FocusRequester?,
    onEvent: (BaseQrCodeScreenUiEvent) -> Unit,
) {
    // Uses the caller's requester when one is given, otherwise a local one, so the focus wiring
    // below works the same either way.
    val focusRequester = primaryFocusRequester ?: FocusRequester()
    val buttons = config.buttonConfig
    // A null modifier falls back to the empty Modifier; the screen fills its space with 48 dp of
    // padding on every side.
    Box(modifier = (modifier ?: Modifier).fillMaxSize().padding(48.dp)) {
        if (config.isShowingCloseButton) {
            // The close button carries the requester only when there are no buttons; otherwise the
            // primary button holds it, so at most one node carries it.
            val closeModifier = if (buttons is BaseQrCodeButtonConfigurationUi.NoButtonsConfiguration) {
                Modifier.focusRequester(focusRequester)
            } else {
                Modifier
            }
            TextButton(
                onClick = { onEvent(BaseQrCodeScreenUiEvent.CloseClick) },
                modifier = closeModifier.align(Alignment.TopEnd),
            ) {
                Icon(painterResource(R.drawable.ic_icon_close), contentDescription = stringResource(R.string.close))
            }
        }
        // The text column is weighted to take the width left over after the 280 dp QR box and the
        // 48 dp gap.
        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(48.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                QrCodeTexts(config.textConfig)
                // An indeterminate progress bar is shown only for the ProgressConfiguration
                // variant; other variants show nothing here.
                if (config.progressConfig is BaseQrCodeProgressConfigurationUi.ProgressConfiguration) {
                    LinearProgressIndicator()
                }
                val support = config.supportConfig
                // The label and the highlighted text are joined by one space, with the highlighted
                // part in bold.
                if (support is BaseQrCodeSupportTextConfigurationUi.SupportTextConfiguration) {
                    Text(
                        buildAnnotatedString {
                            append(support.label)
                            append(" ")
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(support.highlightedText) }
                        },
                        style = MaterialTheme.typography.bodyMedium, color = R.color.white.composeColor(),
                    )
                }
                Spacer(Modifier.height(8.dp))
                // The buttons get the shared requester so the primary one can take the first
                // focus.
                QrCodeButtons(buttons, focusRequester, onEvent)
            }
            Box(modifier = Modifier.size(280.dp), contentAlignment = Alignment.Center) {
                // The QR bitmap fills the 280 dp box; while loading, a spinner is centred there,
                // and NonIcon leaves the box empty while still keeping its space.
                when (val icon = config.iconConfig) {
                    is BaseQrCodeIconConfigurationUi.QrIcon ->
                        Image(bitmap = icon.qrCode.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxSize())
                    BaseQrCodeIconConfigurationUi.QrIconLoading -> CircularProgressIndicator()
                    BaseQrCodeIconConfigurationUi.NonIcon -> Unit
                }
            }
        }
    }
    // Focus is requested only when some node carries the requester, that is when buttons exist or
    // the close button is shown. runCatching swallows the exception requestFocus throws if the
    // requester is not attached.
    if (buttons !is BaseQrCodeButtonConfigurationUi.NoButtonsConfiguration || config.isShowingCloseButton) {
        LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }
    }
}

@Composable
private fun QrCodeTexts(texts: BaseQrCodeTextConfigurationUi) {
    // Each text variant maps to a title, an optional subtitle and an optional description; a null
    // slot draws no Text.
    val (title, subtitle, description) = when (texts) {
        is BaseQrCodeTextConfigurationUi.TitleSubtitle -> Triple(texts.title, texts.subtitle, null)
        is BaseQrCodeTextConfigurationUi.TitleDescription -> Triple(texts.title, null, texts.description)
        is BaseQrCodeTextConfigurationUi.TitleSubtitleDescription -> Triple(texts.title, texts.subtitle, texts.description)
    }
    // Title in headlineMedium, subtitle in titleMedium and description in bodyLarge, all using the
    // white colour resource.
    Text(title, style = MaterialTheme.typography.headlineMedium, color = R.color.white.composeColor())
    subtitle?.let { Text(it, style = MaterialTheme.typography.titleMedium, color = R.color.white.composeColor()) }
    description?.let { Text(it, style = MaterialTheme.typography.bodyLarge, color = R.color.white.composeColor()) }
}

@Composable
private fun QrCodeButtons(
    buttons: BaseQrCodeButtonConfigurationUi,
    focusRequester: FocusRequester,
    onEvent: (BaseQrCodeScreenUiEvent) -> Unit,
) {
    // PrimaryButton draws one button holding the requester; PrimaryAndSecondaryButtons puts two in
    // a row 16 dp apart, with only the primary one holding it.
    when (buttons) {
        is BaseQrCodeButtonConfigurationUi.PrimaryButton ->
            Button(
                onClick = { onEvent(BaseQrCodeScreenUiEvent.PrimaryClick) },
                modifier = Modifier.focusRequester(focusRequester),
            ) { Text(buttons.primaryButtonText) }
        is BaseQrCodeButtonConfigurationUi.PrimaryAndSecondaryButtons ->
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                Button(
                    onClick = { onEvent(BaseQrCodeScreenUiEvent.PrimaryClick) },
                    modifier = Modifier.focusRequester(focusRequester),
                ) { Text(buttons.primaryButtonText) }
                // The secondary button has no requester, so it never takes the first focus.
                Button(onClick = { onEvent(BaseQrCodeScreenUiEvent.SecondaryClick) }) {
                    Text(buttons.secondaryButtonText)
                }
            }
        // Draws nothing; if the close button is shown, it then holds the requester.
        BaseQrCodeButtonConfigurationUi.NoButtonsConfiguration -> Unit
    }
}
