package app.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import app.ui.compose5.TextButton
import com.kyivstar.tv.nonmarket.R
import theme.AppShapes
import theme.ColorTokens
import theme.Dimens
import typography.TextColors

/**
 * Server-error popup of the login screens: title, description and one button that closes it
 * ([onDismiss]); the back key leaves through [onBack].
 */
@Composable
fun ErrorDialog(onDismiss: () -> Unit, onBack: () -> Unit) {
    val buttonFocusRequester = remember { FocusRequester() }
    Dialog(onDismissRequest = onBack) {
        ErrorMessageColumn(
            title = stringResource(R.string.popup_server_error_title),
            message = stringResource(R.string.popup_server_error_description),
            button = stringResource(R.string.popup_server_error_btn),
            focusRequester = buttonFocusRequester,
            onButtonClick = onDismiss,
            modifier = Modifier.background(ColorTokens.cardBackground, AppShapes.large).padding(Dimens.large),
        )
        // Runs once the dialog's content is attached, so the button holds focus on TV remotes.
        LaunchedEffect(Unit) { buttonFocusRequester.requestFocus() }
    }
}

/**
 * An error's title, message and one button, centred in a column of the text width: the body of the
 * server-error popup and of the retry error screen. The button takes [focusRequester].
 */
@Composable
fun ErrorMessageColumn(
    title: String,
    message: String,
    button: String,
    focusRequester: FocusRequester,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = Modifier.width(Dimens.textWidth).then(modifier),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = title, style = TextColors.titleStyle(), textAlign = TextAlign.Center)
        Text(
            text = message,
            modifier = Modifier.padding(top = Dimens.descriptionTop),
            style = TextColors.descriptionStyle(),
            textAlign = TextAlign.Center,
        )
        TextButton(
            modifier = Modifier
                .padding(top = Dimens.large)
                .width(Dimens.buttonWidth)
                .focusRequester(focusRequester),
            text = button,
            onBtnClick = onButtonClick,
        )
    }
}
