/*
 * Draws a two-pane password entry screen for TV with Jetpack Compose: a header pane on the left,
 * an input pane on the right, and an optional loading overlay on top. The caller owns the error
 * text, the focus requesters and the callbacks, and PasswordControlScreen passes them down through
 * ContentScreenPart to PasswordTextField, which is the only place the typed text is stored. Each
 * accepted edit is reported upward through changePasswordCallback, and a visible error is cleared
 * through setErrorMassage, so the caller must feed the new errorHintText back in on recomposition.
 * focusRequesterList is read at indices 0 and 1, so it needs at least two entries. The caller's
 * initial-focus callback runs once, after the screen enters composition.
 */
@file:JvmName("AbstractPasswordControlFragmentKt")

package com.selletix.presentation.tv.packages.core.subscription.purchase

import android.graphics.Typeface
import android.support.v4.media.session.b_2
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.kyivstar.tv.nonmarket.R
import dimens.backIconCornerPercent
import dimens.backIconSize
import progress.Loader as LoadingIndicator
import modifiers.focusHighlight
import resources.textSizeResource
import theme.AppShapes
import theme.LocalAppColors
import theme.accentColor
import theme.buttonBackground
import theme.hintColor
import theme.textFieldBackground
import theme.textFieldFocusedBackground

/**
 * Password input plus an error caption. The text is held in rememberSaveable state, so it survives
 * activity recreation and is changed only in onValueChange. An edit is kept only if it passes both
 * maxLength and filter, and only kept edits reach changePasswordCallback. The error text is used
 * in three places: as the placeholder, as the isError flag, and as a caption below the field.
 */
@Composable
@JvmName("PasswordTextField")
fun PasswordTextField(
    modifier: Modifier,
    errorHintText: String,
    hintText: String,
    keyboardType: KeyboardType,
    textFieldFocusRequester: FocusRequester,
    textEnabled: Boolean,
    setErrorMassage: (String) -> Unit,
    maxLength: Int,
    filter: (String) -> Boolean,
    changePasswordCallback: (String) -> Unit
) {
    // Starts empty. Because it is saved state, the caller learns the value only through
    // changePasswordCallback and cannot reset it from outside.
    var textState by rememberSaveable { mutableStateOf("") }
    val isPasswordVisible by rememberSaveable { mutableStateOf(false) }
    rememberSaveable { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    LocalSoftwareKeyboardController.current
    // Focus comes from the interactionSource handed to the TextField, so these colors follow the
    // field's own focus. When focused, the field uses the accent cursor and indicator on the
    // focused background; when not focused, the indicator falls back to the hint color.
    val colors = if (isFocused) {
        TextFieldDefaults.textFieldColors(
            textColor = Color.White,
            backgroundColor = textFieldFocusedBackground,
            cursorColor = accentColor,
            errorCursorColor = MaterialTheme.colors.error,
            focusedIndicatorColor = accentColor,
            errorIndicatorColor = MaterialTheme.colors.error,
            placeholderColor = hintColor
        )
    } else {
        TextFieldDefaults.textFieldColors(
            textColor = Color.White,
            backgroundColor = textFieldBackground,
            errorCursorColor = hintColor,
            focusedIndicatorColor = hintColor,
            errorIndicatorColor = MaterialTheme.colors.error,
            placeholderColor = hintColor
        )
    }
    Column(
        modifier = modifier
    ) {
        LocalFocusManager.current
        TextField(
            value = textState,
            onValueChange = { newValue ->
                if (newValue.length <= maxLength && filter(newValue)) {
                    textState = newValue
                    changePasswordCallback(newValue)
                    // The error is cleared only when one is showing, so a plain edit with no error
                    // triggers no extra setErrorMassage call. The field turns non-error only once
                    // the caller passes an empty errorHintText back in.
                    if (errorHintText.isNotEmpty()) {
                        setErrorMassage("")
                    }
                }
            },
            modifier = modifier.focusRequester(textFieldFocusRequester),
            label = { Text(text = hintText) },
            placeholder = { Text(text = errorHintText) },
            isError = errorHintText.isNotEmpty(),
            visualTransformation = if (isPasswordVisible) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            singleLine = true,
            interactionSource = interactionSource,
            colors = colors
        )
        // The caption sits 16dp in from the start, under the field, in the theme's error color and
        // caption style. It is composed only while there is error text, so an empty string removes
        // it completely.
        if (errorHintText.isNotEmpty()) {
            Text(
                text = errorHintText,
                modifier = Modifier.padding(start = 16.dp, top = 0.dp),
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.caption
            )
        }
    }
}

/**
 * Icon button whose background changes with focus. The isFocused flag is local state written by
 * onFocusChanged, so the color follows the requester the caller attaches. RoundedCornerShape(16)
 * takes a percentage of the button size, not dp.
 */
@Composable
fun BackButton(
    onBackClickAction: () -> Unit,
    backButtonFocusRequester: FocusRequester
) {
    var isFocused by remember { mutableStateOf(false) }
    val backgroundColor = if (isFocused) {
        LocalAppColors.current.backButtonFocusedBackground
    } else {
        LocalAppColors.current.backButtonBackground
    }
    IconButton(
        onClick = onBackClickAction,
        modifier = Modifier
            .focusRequester(backButtonFocusRequester)
            .onFocusChanged { isFocused = it.isFocused }
            .background(backgroundColor, RoundedCornerShape(16))
    ) {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}

/**
 * Left-pane content: the back button, a 38dp gap, the title, an 8dp gap, then the description
 * rendered as styled text. Outer padding uses the marginVeryLarge and marginLarge resources on the
 * start and top edges only.
 */
@Composable
fun Header(
    titleText: String,
    descriptionText: String,
    onBackClickAction: () -> Unit,
    backButtonFocusRequester: FocusRequester
) {
    val marginLarge = dimensionResource(R.dimen.marginLarge)
    val marginVeryLarge = dimensionResource(R.dimen.marginVeryLarge)
    Column(
        modifier = Modifier.padding(start = marginVeryLarge, top = marginLarge, end = 0.dp, bottom = 0.dp)
    ) {
        BackButton(
            onBackClickAction = onBackClickAction,
            backButtonFocusRequester = backButtonFocusRequester
        )
        Spacer(modifier = Modifier.height(38.dp))
        Text(
            text = titleText,
            color = LocalAppColors.current.textPrimary,
            fontSize = textSizeResource(R.dimen.text_size_less_huge),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.h3
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Line breaks are turned into HTML breaks so they survive the HTML parsing
        val spanned: Spanned = b_2.u(descriptionText.replace("\n", "<br></br>"))
        // The builder gets the Spanned's plain text, so span offsets taken from the Spanned index
        // the same characters in the AnnotatedString. For example, a bold span over 0..5 becomes a
        // Bold SpanStyle over 0..5.
        val builder = AnnotatedString.Builder()
        builder.append(spanned.toString())
        // Asking for Any collects every span, whatever its type. The when below maps only three
        // kinds, and all other span types are skipped without a style.
        val spans = spanned.getSpans(0, spanned.length, Any::class.java)
        for (span in spans) {
            val spanStart = spanned.getSpanStart(span)
            val spanEnd = spanned.getSpanEnd(span)
            when (span) {
                is StyleSpan -> {
                    // Only a style equal to Typeface.BOLD is mapped. ITALIC and BOLD_ITALIC have
                    // different values, so they add no style.
                    if (span.style == Typeface.BOLD) {
                        builder.addStyle(SpanStyle(fontWeight = FontWeight.Bold), spanStart, spanEnd)
                    }
                }
                is UnderlineSpan -> {
                    builder.addStyle(SpanStyle(textDecoration = TextDecoration.Underline), spanStart, spanEnd)
                }
                is ForegroundColorSpan -> {
                    // The span's packed ARGB int is turned straight into a Compose Color, keeping
                    // its alpha.
                    builder.addStyle(SpanStyle(color = Color(span.foregroundColor)), spanStart, spanEnd)
                }
            }
        }
        Text(
            text = builder.toAnnotatedString(),
            color = LocalAppColors.current.textPrimary,
            fontSize = textSizeResource(R.dimen.text_size_small),
            style = MaterialTheme.typography.subtitle1
        )
    }
}

/**
 * Right-pane content laid out in a ConstraintLayout with 32dp padding. The password field is
 * pinned to the top and spans the full width. The optional next button and the forgot-password
 * button are chained below the field. Focus ties run upward from the field to the header's back
 * button and outward to the two buttons through focusRequesterList.
 */
@Composable
@JvmName("ContentScreenPart")
fun ContentScreenPart(
    errorHintText: String,
    hintText: String,
    onBackPressedCallback: () -> Unit,
    keyboardType: KeyboardType,
    backButtonFocusRequester: FocusRequester,
    focusRequesterList: List<FocusRequester>,
    nextButtonText: String,
    isNextButtonVisible: Boolean,
    enterClickAction: (KeyEvent) -> Boolean,
    forgotPasswordClickAction: () -> Unit,
    textFieldFocusRequester: FocusRequester,
    textEnabled: Boolean,
    setErrorMassage: (String) -> Unit,
    maxLength: Int,
    filter: (String) -> Boolean,
    changePasswordCallback: (String) -> Unit
) {
    Box {
        ConstraintLayout(modifier = Modifier.fillMaxSize().padding(32.dp)) {
            val (textField, nextButton, forgotPasswordButton) = createRefs()

            PasswordTextField(
                modifier = Modifier
                    .constrainAs(textField) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .focusProperties { up = backButtonFocusRequester },
                errorHintText = errorHintText,
                hintText = hintText,
                keyboardType = keyboardType,
                textFieldFocusRequester = textFieldFocusRequester,
                textEnabled = textEnabled,
                setErrorMassage = setErrorMassage,
                maxLength = maxLength,
                filter = filter,
                changePasswordCallback = changePasswordCallback
            )

            // When this is false, the nextButton reference and focusRequesterList[0] are never
            // attached, and the forgot-password button anchors to the field instead.
            if (isNextButtonVisible) {
                ActionButton(
                    // Confirmation is handled through enterClickAction on key events
                    onClick = {},
                    modifier = Modifier
                        .constrainAs(nextButton) {
                            // The next button hangs 16dp below the field on the start edge, the
                            // forgot-password button 16dp below it on the end edge.
                            top.linkTo(textField.bottom, margin = 16.dp)
                            start.linkTo(parent.start)
                        }
                        .focusRequester(focusRequesterList[0])
                        .onPreviewKeyEvent(enterClickAction)
                ) {
                    TextLabel(text = nextButtonText)
                }
            }

            ActionButton(
                onClick = forgotPasswordClickAction,
                modifier = Modifier
                    .constrainAs(forgotPasswordButton) {
                        // When the next button is hidden, this button sits 16dp below the field.
                        // Otherwise it sits 16dp below the next button.
                        top.linkTo(if (isNextButtonVisible) nextButton.bottom else textField.bottom, margin = 16.dp)
                        end.linkTo(parent.end)
                    }
                    .focusRequester(focusRequesterList[1])
            ) {
                TextLabel(text = stringResource(R.string.forgot_password))
            }
        }
    }
}

/**
 * Drawable-based back icon that swaps between its normal and selected image on focus, with ripple
 * indication turned off. Focus moves right only when canMoveRight is set and down only when
 * canMoveDown is set. Left is always set to backButtonFocusRequester, which is also the requester
 * attached to this icon.
 */
@Composable
fun BackIcon(
    onBackClickAction: () -> Unit,
    backButtonFocusRequester: FocusRequester,
    focusRequester: FocusRequester = remember { FocusRequester() },
    downFocusRequester: FocusRequester,
    canMoveRight: Boolean = false,
    canMoveDown: Boolean
) {
    var isFocused by remember { mutableStateOf(false) }
    val iconRes = if (isFocused) R.drawable.ic_with_bg_back_selected else R.drawable.ic_with_bg_back

    IconButton(
        onClick = onBackClickAction,
        modifier = Modifier
            .height(backIconSize)
            .width(backIconSize)
            .background(Color.Transparent, RoundedCornerShape(backIconCornerPercent))
            .onFocusChanged { isFocused = it.isFocused }
            .focusProperties {
                if (canMoveRight) {
                    right = focusRequester
                }
                if (canMoveDown) {
                    down = downFocusRequester
                }
                left = backButtonFocusRequester
            }
            .focusRequester(backButtonFocusRequester)
            .clickable(
                interactionSource = null,
                indication = null,
                enabled = true,
                role = Role.Button,
                onClick = onBackClickAction
            )
    ) {
        Image(painter = painterResource(iconRes), contentDescription = null)
    }
}

/**
 * Entry composable for the whole screen. It stacks the two-pane row, then the optional loading
 * overlay, inside one Box. Every other argument is passed through unchanged to the header or the
 * content pane.
 */
@Composable
@JvmName("PasswordControlScreen")
fun PasswordControlScreen(
    hasAccess: Boolean?,
    onInitialFocusRequester: () -> Unit,
    errorHintText: String,
    titleText: String,
    descriptionText: String,
    hintText: String,
    onBackPressedCallback: () -> Unit,
    keyboardType: KeyboardType,
    backButtonFocusRequester: FocusRequester,
    focusRequesterList: List<FocusRequester>,
    nextButtonText: String,
    isNextButtonVisible: Boolean,
    enterClickAction: (KeyEvent) -> Boolean,
    forgotPasswordClickAction: () -> Unit,
    textFieldFocusRequester: FocusRequester,
    textEnabled: Boolean,
    setErrorMassage: (String) -> Unit,
    maxLength: Int,
    filter: (String) -> Boolean,
    changePasswordCallback: (String) -> Unit
) {
    Box {
        // The weights split the width 2:1. For example, a 1920px-wide screen gives 1280px to the
        // header pane and 640px to the input pane.
        Row(modifier = Modifier.fillMaxSize()) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(2f)
                    .background(colorResource(R.color.black300))
            ) {
                Header(
                    titleText = titleText,
                    descriptionText = descriptionText,
                    onBackClickAction = onBackPressedCallback,
                    backButtonFocusRequester = backButtonFocusRequester
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .background(colorResource(R.color.black500))
            ) {
                ContentScreenPart(
                    errorHintText = errorHintText,
                    hintText = hintText,
                    onBackPressedCallback = onBackPressedCallback,
                    keyboardType = keyboardType,
                    backButtonFocusRequester = backButtonFocusRequester,
                    focusRequesterList = focusRequesterList,
                    nextButtonText = nextButtonText,
                    isNextButtonVisible = isNextButtonVisible,
                    enterClickAction = enterClickAction,
                    forgotPasswordClickAction = forgotPasswordClickAction,
                    textFieldFocusRequester = textFieldFocusRequester,
                    textEnabled = textEnabled,
                    setErrorMassage = setErrorMassage,
                    maxLength = maxLength,
                    filter = filter,
                    changePasswordCallback = changePasswordCallback
                )
            }
        }
        // Only true shows the overlay; null and false show nothing. The overlay is the later child
        // of the Box, so it draws over both panes and fills the whole screen.
        if (hasAccess == true) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(LocalAppColors.current.loadingBackground),
                contentAlignment = Alignment.Center
            ) {
                LoadingIndicator()
            }
        }
        // Moves focus to the initial element once the screen enters composition
        LaunchedEffect(Unit) {
            // The Unit key never changes, so recomposition does not relaunch this. Only leaving
            // composition and entering it again runs the callback once more.
            onInitialFocusRequester()
        }
    }
}

/**
 * Button whose colors follow its own focus. The remembered interactionSource is passed to Button,
 * so collectIsFocusedAsState reflects this button's focus. focusHighlight is added after the
 * caller's modifier.
 */
@Composable
fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier,
    content: @Composable RowScope.() -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // When focused, the background switches to the accent color; otherwise it uses
    // buttonBackground. Content is white in both states, and label color comes from this.
    val colors = if (isFocused) {
        ButtonDefaults.buttonColors(backgroundColor = accentColor, contentColor = Color.White)
    } else {
        ButtonDefaults.buttonColors(backgroundColor = buttonBackground, contentColor = Color.White)
    }
    Button(
        onClick = onClick,
        modifier = modifier.focusHighlight(),
        interactionSource = interactionSource,
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
        shape = AppShapes.large,
        colors = colors,
        content = content
    )
}

/**
 * Text set in the theme's button typography. No color is given, so inside a Button it takes the
 * button's content color.
 */
@Composable
fun TextLabel(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.button
    )
}
