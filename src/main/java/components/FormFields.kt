package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import app.ui.compose5.TextInputField
import app.ui.compose5.showErrorText
import com.kyivstar.tv.nonmarket.R
import theme.Dimens
import typography.TextColors

/**
 * Text field of the account forms: the app's bordered [TextInputField], red-bordered while
 * [isError]. An edit longer than [maxLength] is dropped; [isHintVisible] shows the field's trailing
 * error sign.
 */
@Composable
fun InputField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    maxLength: Int = Int.MAX_VALUE,
    isError: Boolean = false,
    isHintVisible: Boolean = true,
) {
    TextInputField(
        modifier = modifier,
        value = value,
        onValueChange = onValueChange,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLength = maxLength,
        isError = isError,
        isLoading = false,
        showTrailingIcon = isHintVisible,
    )
}

/** Single-line text field of the login forms (account number and the like). */
@Composable
fun AuthTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    isError: Boolean = false,
) {
    TextInputField(
        modifier = modifier,
        value = value,
        onValueChange = onValueChange,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        isError = isError,
        isLoading = false,
    )
}

/** Title above a form field. */
@Composable
fun FieldTitle(text: String, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, style = TextColors.labelStyle())
}

/** Label above a login field, in the dimmed label colour. */
@Composable
fun FieldLabel(text: String, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, style = TextColors.labelStyle().copy(color = TextColors.secondary()))
}

/** A form's error message, centred in red. */
@Composable
fun ErrorText(text: String, modifier: Modifier = Modifier) {
    showErrorText(modifier, text)
}

/** A form's error message in red, start-aligned, cut after [maxLines] lines. */
@Composable
fun ErrorHandlerView(modifier: Modifier = Modifier, errorMessage: String, maxLines: Int = Int.MAX_VALUE) {
    Text(
        text = errorMessage,
        modifier = modifier,
        color = colorResource(R.color.red_500),
        textAlign = TextAlign.Start,
        maxLines = maxLines,
        style = TextColors.bodyStyle(),
    )
}

/** Title of a login screen with its description below, both aligned by [horizontalAlignment]. */
@Composable
fun AuthTitle(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    titleStyle: TextStyle = TextColors.titleStyle(),
    descriptionColor: Color = TextColors.secondary(),
) {
    Column(modifier = modifier, horizontalAlignment = horizontalAlignment) {
        Text(text = title, style = titleStyle)
        Text(
            text = description,
            modifier = Modifier.padding(top = Dimens.descriptionTop),
            style = TextColors.bodyStyle().copy(color = descriptionColor),
        )
    }
}

/** Label above an input of the request forms. */
@Composable
fun InputLabel(text: String, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, style = TextColors.labelStyle())
}

/**
 * Phone-number field: the app's bordered [TextInputField] with [leadingContent] before the digits,
 * red-bordered while [isError].
 */
@Composable
fun PhoneTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    leadingContent: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    enabled: Boolean = true,
) {
    TextInputField(
        modifier = modifier,
        value = value,
        onValueChange = onValueChange,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        leadingIcon = leadingContent,
        enabled = enabled,
        singleLine = true,
        isError = isError,
        isLoading = false,
    )
}

/** Centred title of a form screen with its subtitle below. */
@Composable
fun ScreenHeader(modifier: Modifier = Modifier, title: String, subtitle: String) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = title, style = TextColors.headerStyle(), textAlign = TextAlign.Center)
        Text(
            text = subtitle,
            modifier = Modifier.padding(top = Dimens.subtitleTopPadding),
            style = TextColors.subtitleStyle(),
            textAlign = TextAlign.Center,
        )
    }
}
