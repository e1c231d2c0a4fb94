/*
 * Shared Compose building blocks for a focus-driven screen: text styles, a bordered text input,
 * plain and progress buttons, focusable icon and text buttons, and a QR code tile. Most controls
 * track focus themselves and pick their colours from it, either through a MutableInteractionSource
 * or by writing onFocusChanged into a remembered flag. TextInputField hands its border colour and
 * loading or error flags to showInfoPanel, which draws the frame around the inner text field. The
 * functions ending in Java or Dp wrap a Kotlin composable under a fixed JVM name, and the Dp
 * variants turn a plain float into dp before forwarding.
 */
@file:JvmName("ComposeComponents")

package app.ui.compose5

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import button.AppButton
import colors.ButtonPalette
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.compose.util.rememberIsKeyboardOpen as keyboardOpenState
import com.selletix.presentation.tv.core.recycler.view.core.button.ProgressButtonState
import hexcolor.hexToColor
import progress.Loader
import theme.ButtonSizes
import theme.Dimens
import theme.Fonts
import theme.Sizes
import theme.TextSizes
import typography.buttonTextStyle

/**
 * Bold error text in the red resource colour, centred unless the caller passes another alignment.
 */
@Composable
fun showErrorText(modifier: Modifier, text: String, textAlign: TextAlign = TextAlign.Center) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(R.color.red_500),
        textAlign = textAlign,
        style = LocalTextStyle.current.copy(
            fontSize = TextSizes.regular,
            fontWeight = FontWeight.Bold,
            fontFamily = Fonts.primary,
            lineHeight = TextSizes.large
        )
    )
}

/**
 * Single-value text field whose text lives with the caller. Each edit goes to onValueChange only
 * when it fits maxLength, so the caller's state is the only copy of the text.
 */
@Composable
fun TextInputField(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    leadingIcon: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current.copy(
        fontSize = TextSizes.small,
        fontWeight = FontWeight.Bold,
        fontFamily = Fonts.primary,
        lineHeight = TextSizes.medium
    ).copy(color = InputColors.text),
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    minHeight: Dp = Dimens.buttonHeight,
    minWidth: Dp = Sizes.inputMinWidth,
    maxLength: Int = Int.MAX_VALUE,
    shape: Shape = RoundedCornerShape(Dimens.xxSmall),
    isError: Boolean,
    isLoading: Boolean,
    showTrailingIcon: Boolean = true,
    iconSize: Dp = Dimens.iconSize
) {
    // Set by the onFocusChanged modifier on the field; both the border colour and the text colour
    // read it.
    val isFocused = remember { mutableStateOf(false) }
    val isKeyboardOpen = keyboardOpenState()
    // Error takes priority over focus: a focused field with isError true still gets the error
    // border. The remember keys make the colour recompute when either input changes.
    val borderColor = remember(isFocused.value, isError) {
        mutableStateOf(
            if (isError) {
                InputColors.errorBorder
            } else if (isFocused.value) {
                InputColors.focusedBorder
            } else {
                InputColors.unfocusedBorder
            }
        )
    }
    // The focused text colour is used only while the field has focus and the keyboard is open;
    // focus alone keeps the normal colour.
    val textColor = remember(isKeyboardOpen.value, isFocused.value) {
        if (isKeyboardOpen.value && isFocused.value) InputColors.focusedText else InputColors.text
    }
    // Remembered on maxLength and onValueChange, so the lambda keeps its identity across
    // recompositions. An edit that would go over the limit is dropped whole, not cut short: with
    // maxLength 10 and 9 characters, pasting 3 more leaves the text at 9.
    val onTextChange = remember(maxLength, onValueChange) {
        { newValue: TextFieldValue ->
            if (newValue.text.length <= maxLength) {
                onValueChange(newValue.text)
            }
        }
    }

    // The caller's String is wrapped in a fresh TextFieldValue on every recomposition, so any
    // selection or cursor move the user makes is replaced on the next pass.
    BasicTextField(
        // The cursor is always placed at the end of the text
        value = TextFieldValue(value, TextRange(value.length)),
        onValueChange = onTextChange,
        modifier = modifier.onFocusChanged { isFocused.value = it.isFocused },
        enabled = enabled,
        textStyle = textStyle.copy(color = textColor),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        maxLines = maxLines,
        minLines = minLines,
        visualTransformation = visualTransformation,
        cursorBrush = SolidColor(textColor),
        decorationBox = { innerTextField ->
            showInfoPanel(
                value,
                shape,
                borderColor.value,
                minHeight,
                minWidth,
                isLoading,
                isError,
                leadingIcon,
                innerTextField,
                showTrailingIcon,
                iconSize,
                Color.Transparent
            )
        }
    )
}

/**
 * Small centred text in the light resource colour, in normal weight at the tiny size.
 */
@Composable
fun showWhiteText(modifier: Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(R.color.white200),
        textAlign = TextAlign.Center,
        style = LocalTextStyle.current.copy(
            fontSize = TextSizes.tiny,
            fontWeight = FontWeight.Normal,
            fontFamily = Fonts.primary,
            lineHeight = TextSizes.small
        )
    )
}

/**
 * Decoration frame for a text field. It is one row: an optional leading icon, the inner field
 * stretched to fill the remaining width, then an optional trailing loader or error icon. Border
 * and background share one shape, so the outline follows the fill.
 */
@Composable
fun showInfoPanel(
    text: String,
    shape: Shape,
    borderColor: Color,
    minHeight: Dp,
    minWidth: Dp,
    isLoading: Boolean,
    isError: Boolean,
    leadingIcon: (@Composable () -> Unit)?,
    innerTextField: @Composable () -> Unit,
    showTrailingIcon: Boolean,
    iconSize: Dp,
    backgroundColor: Color
) {
    // defaultMinSize only sets a floor, so a multi-line field can grow past minHeight. The border
    // is drawn before the background, both clipped to the same shape.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minWidth = minWidth, minHeight = minHeight)
            .border(1.dp, borderColor, shape)
            .background(backgroundColor, shape),
        verticalAlignment = Alignment.CenterVertically
    ) {
        leadingIcon?.invoke()
        // The start padding shrinks when a leading icon is present, so the text sits close to the
        // icon; without one it gets the larger medium inset. The weight of 1f gives the field all
        // width left after the icons.
        Box(
            modifier = Modifier
                .padding(
                    start = if (leadingIcon != null) Dimens.xxSmall else Dimens.medium,
                    end = Dimens.large
                )
                .weight(1f)
        ) {
            innerTextField()
        }
        // A loader wins over the error icon when both flags are set. When neither is set, or
        // showTrailingIcon is false, nothing is drawn after the field.
        if (showTrailingIcon) {
            if (isLoading) {
                Loader(Modifier.padding(end = Dimens.medium))
            } else if (isError) {
                Image(
                    painter = painterResource(R.drawable.ic_error_info),
                    contentDescription = "error",
                    modifier = Modifier
                        .padding(end = Dimens.medium)
                        .size(iconSize)
                )
            }
        }
    }
}

/** showInfoPanel under its plain JVM name, for Java callers. */
@Composable
@JvmName("showInfoPanel")
fun showInfoPanelJava(
    text: String,
    shape: Shape,
    borderColor: Color,
    minHeight: Dp,
    minWidth: Dp,
    isLoading: Boolean,
    isError: Boolean,
    leadingIcon: (@Composable () -> Unit)?,
    innerTextField: @Composable () -> Unit,
    showTrailingIcon: Boolean,
    iconSize: Dp,
    backgroundColor: Color
) {
    // Forwards every argument in order, so this parameter list must stay aligned with
    // showInfoPanel's.
    showInfoPanel(
        text, shape, borderColor, minHeight, minWidth, isLoading, isError, leadingIcon, innerTextField,
        showTrailingIcon, iconSize, backgroundColor
    )
}

/**
 * Title and subtitle stacked in a column. The title always uses the large bold style in the light
 * colour. The subtitle style and colour can be replaced; its small top padding separates the two
 * lines.
 */
@Composable
fun showTitleSubtitle(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    subtitleStyle: TextStyle = LocalTextStyle.current.copy(
        fontSize = TextSizes.small,
        fontWeight = FontWeight.Bold,
        fontFamily = Fonts.primary,
        lineHeight = TextSizes.medium
    ),
    subtitleColor: Color = colorResource(R.color.gray_300)
) {
    // horizontalAlignment positions both lines within the column, while TextAlign.Center on each
    // Text centres wrapped lines inside its own box.
    Column(
        modifier = modifier,
        horizontalAlignment = horizontalAlignment,
    ) {
        Text(
            text = title,
            color = colorResource(R.color.white200),
            textAlign = TextAlign.Center,
            style = LocalTextStyle.current.copy(
                fontSize = TextSizes.large,
                fontWeight = FontWeight.Bold,
                fontFamily = Fonts.primary,
                lineHeight = TextSizes.extraLarge
            )
        )
        Text(
            modifier = Modifier.padding(top = Dimens.xSmall),
            text = subtitle,
            color = subtitleColor,
            textAlign = TextAlign.Center,
            style = subtitleStyle
        )
    }
}

/** showTitleSubtitle under its plain JVM name, for Java callers; the defaults are the same. */
@Composable
@JvmName("showTitleSubtitle")
fun showTitleSubtitleJava(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    subtitleStyle: TextStyle = buttonTextStyle(),
    subtitleColor: Color = colorResource(R.color.gray_300)
) {
    // Passes all six arguments positionally; the Java-facing default subtitle style comes from
    // buttonTextStyle() rather than the inline copy used by showTitleSubtitle.
    showTitleSubtitle(modifier, title, subtitle, horizontalAlignment, subtitleStyle, subtitleColor)
}

/**
 * Fixed-size square button whose background switches between the primary colour when focused and
 * the faint light colour otherwise. Its content is an empty Text, so it shows only the coloured
 * shape.
 */
@Composable
fun ThemedButton(modifier: Modifier = Modifier, onBtnClick: () -> Unit) {
    // The same interaction source is given to Button, so its focus events reach
    // collectIsFocusedAsState and recompose the colour.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused = interactionSource.collectIsFocusedAsState()
    val backgroundColor = if (isFocused.value) {
        colorResource(R.color.primary_300)
    } else {
        colorResource(R.color.white_200_5)
    }
    Button(
        onClick = onBtnClick,
        modifier = modifier.size(ButtonSizes.regular),
        interactionSource = interactionSource,
        shape = RoundedCornerShape(Dimens.xSmall),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
        content = {
            Text("")
        })
}

@Composable
fun UserAvatar(modifier: Modifier) {
    Image(
        painter = painterResource(R.drawable.ic_default_user_avater),
        contentDescription = "User Avatar",
        modifier = modifier
    )
}

/**
 * Full-width text button with focus-dependent colours; focusedColor overrides the primary colour
 * only while focused.
 */
@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    enabled: Boolean = true,
    height: Dp = Dimens.buttonHeight,
    text: String,
    textStyle: TextStyle = LocalTextStyle.current.copy(
        fontSize = TextSizes.small,
        fontWeight = FontWeight.Bold,
        fontFamily = Fonts.primary,
        lineHeight = TextSizes.medium
    ),
    focusedColor: Color? = null,
    cornerRadius: Dp = Dimens.xSmall,
    onBtnClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused = interactionSource.collectIsFocusedAsState()
    // Remembered on onBtnClick, so Button gets the same lambda until the caller passes a new
    // callback.
    val onClick = remember(onBtnClick) { { onBtnClick() } }
    val backgroundColor = if (isFocused.value) {
        focusedColor ?: colorResource(R.color.primary_300)
    } else {
        colorResource(R.color.white_200_5)
    }
    // A disabled button still changes colour on focus: gray when focused, the faint colour
    // otherwise, so focus stays visible on a disabled button.
    val disabledBackgroundColor = if (isFocused.value) {
        colorResource(R.color.gray_500)
    } else {
        colorResource(R.color.white_200_5)
    }
    // height is applied before fillMaxWidth, so the caller's modifier can still constrain width,
    // but the height is fixed by the height parameter.
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier.height(height).fillMaxWidth(),
        interactionSource = interactionSource,
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            disabledBackgroundColor = disabledBackgroundColor,
            contentColor = colorResource(R.color.white200)
        )
    ) {
        Text(
            text = text,
            modifier = contentModifier,
            style = textStyle
        )
    }
}

/** TextButton under its plain JVM name, for Java callers; the defaults are the same. */
@Composable
@JvmName("TextButton")
fun TextButtonJava(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    enabled: Boolean = true,
    height: Dp = Dimens.buttonHeight,
    text: String,
    textStyle: TextStyle = buttonTextStyle(),
    focusedColor: Color? = null,
    cornerRadius: Dp = Dimens.xSmall,
    onBtnClick: () -> Unit
) {
    // Forwards all nine arguments positionally to TextButton.
    TextButton(modifier, contentModifier, enabled, height, text, textStyle, focusedColor, cornerRadius, onBtnClick)
}

/**
 * Button drawn from hex colour strings, with a loader in place of the label while state is
 * IN_PROGRESS. A null state acts like IDLE, because every check compares against IN_PROGRESS only.
 */
@Composable
fun ProgressButton(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    enabled: Boolean = true,
    height: Dp = Dimens.buttonHeight,
    text: String,
    textStyle: TextStyle = LocalTextStyle.current.copy(
        fontSize = TextSizes.small,
        fontWeight = FontWeight.Bold,
        fontFamily = Fonts.primary,
        lineHeight = TextSizes.medium
    ),
    onBtnClick: () -> Unit,
    state: ProgressButtonState? = ProgressButtonState.IDLE,
    buttonColorHex: String,
    textColorHex: String
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused = interactionSource.collectIsFocusedAsState()

    // The Box gives the button and the loader one area, so the loader can be centred over the
    // button.
    Box(modifier = modifier.height(height).fillMaxWidth()) {
        // The button stays enabled while in progress, so clicks are swallowed here instead. Keyed
        // on state and onBtnClick, so the lambda sees the current state after each change.
        val onClick = remember(state, onBtnClick) {
            {
                if (state != ProgressButtonState.IN_PROGRESS) {
                    onBtnClick()
                }
            }
        }
        // Focused, the background is the buttonColorHex colour; unfocused, it is the shared faint
        // colour, and the label below switches colours to match.
        val backgroundColor = if (isFocused.value) {
            hexToColor(buttonColorHex)
        } else {
            colorResource(R.color.white_200_5)
        }
        val disabledBackgroundColor = if (isFocused.value) {
            colorResource(R.color.gray_500)
        } else {
            colorResource(R.color.white_200_5)
        }
        Button(
            onClick = onClick,
            enabled = enabled,
            modifier = Modifier.fillMaxSize(),
            interactionSource = interactionSource,
            shape = RoundedCornerShape(40),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = backgroundColor,
                disabledBackgroundColor = disabledBackgroundColor
            )
        ) {
            // Colours swap with focus: focused text uses textColorHex on the button colour,
            // unfocused text uses buttonColorHex on the faint background. During progress no label
            // is drawn, so the loader is not covered.
            if (state != ProgressButtonState.IN_PROGRESS) {
                Text(
                    text = text,
                    modifier = contentModifier,
                    color = hexToColor(if (isFocused.value) textColorHex else buttonColorHex),
                    style = textStyle
                )
            }
        }
        // Declared after the Button, so it is drawn on top of it; it uses the text colour so it
        // reads against the focused background.
        if (state == ProgressButtonState.IN_PROGRESS) {
            Loader(Modifier.align(Alignment.Center), hexToColor(textColorHex))
        }
    }
}

/**
 * Fixed prefix text for the phone input, using the same colour pair as TextInputField. It changes
 * colour whenever the keyboard is open, since it has no focus state of its own.
 */
@Composable
fun showPhoneStartText(modifier: Modifier = Modifier) {
    val isKeyboardOpen = keyboardOpenState()
    val color = remember(isKeyboardOpen.value) {
        if (isKeyboardOpen.value) InputColors.focusedText else InputColors.text
    }
    Text(
        modifier = modifier,
        text = stringResource(R.string.auth_phone_start),
        color = color,
        style = LocalTextStyle.current.copy(
            fontSize = TextSizes.small,
            fontWeight = FontWeight.Bold,
            fontFamily = Fonts.primary,
            lineHeight = TextSizes.medium
        )
    )
}

/**
 * Rounded QR image with a caption laid over its bottom edge. The caption comes from the string
 * resource passed as textResId.
 */
@Composable
fun QrCodeImage(
    modifier: Modifier,
    painter: Painter,
    textResId: Int = R.string.app_my_kyivstar
) {
    // BottomCenter alignment places the caption over the lower edge of the full-size image rather
    // than below it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter
    ) {
        // The image fills the Box and is clipped to rounded corners; the caption is drawn after
        // it, so it sits on top.
        Image(
            painter = painter,
            contentDescription = "QR code Image",
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(Dimens.small))
        )

        // Black, since the caption is drawn over the image itself rather than the screen
        // background.
        Text(
            text = stringResource(textResId),
            modifier = Modifier.padding(bottom = Dimens.small),
            color = Color.Black,
            style = LocalTextStyle.current.copy(
                fontSize = TextSizes.tiny,
                fontWeight = FontWeight.Normal,
                fontFamily = Fonts.primary,
                lineHeight = TextSizes.small
            )
        )
    }
}

/**
 * Focusable back-arrow button. iconSize is not given, so the icon takes the whole size value.
 */
@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    size: Dp,
    focusRequester: FocusRequester,
    focusProperties: FocusProperties.() -> Unit,
    onClick: () -> Unit
) {
    FocusableIconButton(
        modifier,
        size,
        focusRequester,
        focusProperties,
        Icons.AutoMirrored.Filled.ArrowBack,
        "Back Icon",
        onClick = onClick
    )
}

/** BackButton for Java callers, which pass the size in dp as a plain float. */
@Composable
@JvmName("BackButton")
fun BackButtonDp(
    modifier: Modifier,
    size: Float,
    focusRequester: FocusRequester,
    focusProperties: FocusProperties.() -> Unit,
    onClick: () -> Unit
) {
    // The float is read as dp: 48f becomes 48.dp before BackButton is called.
    BackButton(modifier, size.dp, focusRequester, focusProperties, onClick)
}

/** FocusableIconButton for Java callers, which pass the size in dp as a plain float. */
@Composable
@JvmName("IconButton")
fun FocusableIconButtonDp(
    modifier: Modifier,
    size: Float,
    focusRequester: FocusRequester,
    focusProperties: FocusProperties.() -> Unit,
    icon: ImageVector,
    contentDescription: String,
    iconSize: Dp? = null,
    onClick: () -> Unit
) {
    // Converts size with .dp and forwards the rest, including an optional icon size, to
    // FocusableIconButton.
    FocusableIconButton(modifier, size.dp, focusRequester, focusProperties, icon, contentDescription, iconSize, onClick)
}

/**
 * Icon button wired to a caller-owned FocusRequester and focus rules, so screens can move focus to
 * it and set its neighbours.
 */
@Composable
fun FocusableIconButton(
    modifier: Modifier,
    size: Dp,
    focusRequester: FocusRequester,
    focusProperties: FocusProperties.() -> Unit,
    icon: ImageVector,
    contentDescription: String,
    iconSize: Dp? = null,
    onClick: () -> Unit
) {
    val isFocused = remember { mutableStateOf(false) }
    // The modifier order puts focusRequester and focusProperties on the same node whose focus
    // changes onFocusChanged observes.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .focusRequester(focusRequester)
            .focusProperties(focusProperties)
            .onFocusChanged { isFocused.value = it.isFocused }
    ) {
        // size only sizes the icon, and only when iconSize is null; the IconButton itself gets no
        // size from it. With size 40.dp and iconSize 24.dp, the icon is 24.dp.
        Icon(
            imageVector = icon,
            contentDescription = contentDescription,
            modifier = Modifier.size(iconSize ?: size)
        )
    }
}

/**
 * Pill-shaped text button whose background switches between the palette's focused and unfocused
 * colours. Its focus is observed through onFocusChanged, not an interaction source.
 */
@Composable
fun FocusableTextButton(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = buttonTextStyle(),
    contentPadding: PaddingValues,
    focusRequester: FocusRequester,
    focusProperties: FocusProperties.() -> Unit,
    onClick: () -> Unit
) {
    // Written by onFocusChanged on the button's modifier; a change recomposes this function and
    // picks the new background.
    val isFocused = remember { mutableStateOf(false) }
    val backgroundColor = if (isFocused.value) ButtonPalette.focused else ButtonPalette.unfocused
    // AppButton takes its arguments positionally, so the order here must match its parameter list.
    AppButton(
        modifier
            .focusRequester(focusRequester)
            .focusProperties(focusProperties)
            .onFocusChanged { isFocused.value = it.isFocused },
        false,
        0.dp,
        text,
        contentPadding,
        ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
        RoundedCornerShape(40),
        textStyle,
        onClick
    )
}

/**
 * Focusable close button; size is passed on, but the icon itself is always drawn at 28.dp.
 */
@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    size: Dp,
    focusRequester: FocusRequester,
    focusProperties: FocusProperties.() -> Unit,
    onClick: () -> Unit
) {
    FocusableIconButton(
        modifier,
        size,
        focusRequester,
        focusProperties,
        Icons.Filled.Close,
        "Close Icon",
        28.dp,
        onClick
    )
}
