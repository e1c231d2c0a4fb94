/*
 * Builds a Compose TV screen that shows a QR code bitmap beside either a header and subtitle
 * column with up to two buttons or a single line of info text. It draws over an optional
 * background image and adds a back button, an optional support line and an invisible focus box for
 * a side menu. QrCodeScreen stacks these in one Box: BackgroundImage first, then
 * BackgroundContainer holding BackButton, QrCodeLayout and SupportText, then SideMenu on top.
 * Caller-owned FocusRequesters are passed down so D-pad moves between the back button, the action
 * buttons and the side box. Two effects report whether a bitmap exists and call onFragmentLoaded
 * each time showMenu becomes true.
 */
@file:JvmName("QrCodeFragmentKt")

package com.selletix.presentation.tv.packages.core.subscription.qr_code.fragment

import android.graphics.Bitmap

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.packages.core.subscription.purchase.BackIcon as ScreenBackButton

import dimens.Corners
import app.theme.SpacingToken

import app.replenishment.ActionButtonUi

import theme.ColorTokens

import app.ui.compose5.QrCodeImage

import typography.TextColors

import resources.textSizeResource

/**
 * A Material button whose background turns to primary400 while it holds D-pad focus and uses
 * ColorTokens.buttonBackground otherwise. The caller supplies the FocusRequester so other elements
 * can move focus here, and btnTextRes is shown as the label text as it is given.
 */
@Composable
fun ActionButton(onClick: () -> Unit, buttonFocusRequester: FocusRequester, btnTextRes: String) {
    // Remembered so the flag survives recomposition; onFocusChanged writes it, and that write
    // recomposes the button with the other colour set.
    val isFocused = remember { mutableStateOf(false) }
    val buttonColors = if (isFocused.value) {
        ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.primary400), contentColor = Color.White)
    } else {
        ButtonDefaults.buttonColors(backgroundColor = ColorTokens.buttonBackground, contentColor = Color.White)
    }
    Button(
        onClick = onClick,
        modifier = Modifier
            .background(color = Color.Transparent, shape = RoundedCornerShape(Corners.buttonRadius))
            .focusRequester(buttonFocusRequester)
            .onFocusChanged { focusState -> isFocused.value = focusState.isFocused },
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
        colors = buttonColors,
        contentPadding = PaddingValues(0.dp),
    ) {
        Text(text = btnTextRes)
    }
}

/**
 * Header and subtitle at a fixed text width, then optional buttons. Height is fixed at
 * contentHeight, the same size QrCodeLayout gives the QR image in this mode, so both blocks match
 * in height.
 */
@Composable
fun ContentColumn(
    headerText: String,
    subtitleText: String,
    actionButtonFocusRequester: FocusRequester,
    onActionButtonClick: () -> Unit,
    isFocused: Boolean,
    needAdditionalBoxVerticalContentArrangement: Arrangement.Vertical,
    btnTextRes: String,
    infoTextHolder: ActionButtonUi?,
    navigationActionButtonFocusRequester: FocusRequester,
) {
    Column(
        modifier = Modifier.height(SpacingToken.contentHeight),
        verticalArrangement = needAdditionalBoxVerticalContentArrangement,
        horizontalAlignment = androidx.compose.ui.Alignment.Start,
    ) {
        Text(
            text = headerText,
            modifier = Modifier.width(SpacingToken.textWidth),
            color = Color.White,
            style = TextColors.headerStyle(),
        )
        Text(
            text = subtitleText,
            modifier = Modifier.width(SpacingToken.textWidth).padding(vertical = Corners.smallRadius),
            color = colorResource(R.color.gray_300),
            style = TextColors.subtitleStyle(),
        )

        // The navigation button comes first and only with a holder; it takes the holder's title
        // and action and uses the separate navigation FocusRequester.
        if (infoTextHolder != null) {
            Spacer(modifier = Modifier.height(SpacingToken.sectionSpacing))
            ActionButton(
                onClick = infoTextHolder.action,
                buttonFocusRequester = navigationActionButtonFocusRequester,
                btnTextRes = infoTextHolder.title,
            )
        }

        // The main action button is composed only while isFocused is true, so its FocusRequester
        // is attached to a node only in that case.
        if (isFocused) {
            // Spacing depends on what sits above: buttonSpacing after the navigation button,
            // sectionSpacing directly after the subtitle.
            Spacer(
                modifier = Modifier.height(
                    if (infoTextHolder != null) SpacingToken.buttonSpacing else SpacingToken.sectionSpacing,
                ),
            )
            ActionButton(
                onClick = onActionButtonClick,
                buttonFocusRequester = actionButtonFocusRequester,
                btnTextRes = btnTextRes,
            )
        }
    }
}

/**
 * Fills the space it is given and pins one paragraph to the bottom centre: the label in gray400,
 * then the number in white200, both at the small text size.
 */
@Composable
fun SupportText(supportNumber: String?) {
    Box(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        contentAlignment = androidx.compose.ui.Alignment.BottomCenter,
    ) {
        Text(
            text = buildAnnotatedString {
                val fontSize = textSizeResource(R.dimen.text_size_small)
                val labelColor = colorResource(R.color.gray400)
                val numberColor = colorResource(R.color.white200)
                val label = stringResource(R.string.info_dialog_failure_support_tv)
                // Falls back to the bundled support number when none is given
                val number = supportNumber ?: stringResource(R.string.info_dialog_failure_support_tv_number)
                withStyle(ParagraphStyle()) {
                    withStyle(SpanStyle(color = labelColor, fontSize = fontSize)) {
                        // The separating space is appended inside the label span, so it takes the
                        // label's style.
                        append(label)
                        append(" ")
                    }
                    withStyle(SpanStyle(color = numberColor, fontSize = fontSize)) {
                        append(number)
                    }
                }
            },
        )
    }
}

/**
 * Plain white text at the large text size, shown in place of the content column when showBox is
 * false.
 */
@Composable
fun InfoText(infoText: String) {
    val fontSize = textSizeResource(R.dimen.text_size_great)
    Text(
        text = infoText,
        color = Color.White,
        fontSize = fontSize,
    )
}

/**
 * Composes the screen back button only while selected is true and passes the focus requesters
 * through unchanged; when false, nothing is composed and backButtonFocusRequester has no target.
 */
@Composable
fun BackButton(
    selected: Boolean,
    onBackClick: () -> Unit,
    backButtonFocusRequester: FocusRequester,
    leftFocusRequester: FocusRequester,
    downFocusRequester: FocusRequester,
    isEnabled: Boolean,
    isVisible: Boolean,
) {
    if (selected) {
        ScreenBackButton(
            onBackClick,
            backButtonFocusRequester,
            leftFocusRequester,
            downFocusRequester,
            isEnabled,
            isVisible,
        )
    }
}

/**
 * Draws the Coil request across the whole area; with null nothing is drawn, and
 * BackgroundContainer paints the app background colour instead.
 */
@Composable
fun BackgroundImage(backgroundImage: coil.request.ImageRequest?) {
    if (backgroundImage != null) {
        AsyncImage(backgroundImage, "background image", Modifier.fillMaxSize())
    }
}

/**
 * Sets the screen margins and background for the main content. For example, isHorizontalPadding
 * true and isVerticalPadding false give contentHorizontalPadding on the sides and
 * contentDefaultPadding above and below.
 */
@Composable
fun BackgroundContainer(
    backgroundImage: coil.request.ImageRequest?,
    isHorizontalPadding: Boolean,
    isVerticalPadding: Boolean,
    content: @Composable BoxScope.() -> Unit,
) {
    val horizontalPadding =
        if (isHorizontalPadding) SpacingToken.contentHorizontalPadding else SpacingToken.contentDefaultPadding
    val verticalPadding = if (isVerticalPadding) SpacingToken.sectionSpacing else SpacingToken.contentDefaultPadding
    // A background image shows through; otherwise the app background colour is used
    val background = if (backgroundImage != null) {
        colorResource(R.color.transparent)
    } else {
        colorResource(R.color.app_background_color)
    }

    // Padding is applied before background, so the colour fills only the inner area and leaves the
    // margins unpainted. The Box aligns every child to TopStart, so the back button, layout and
    // support text overlap rather than stack.
    Box(
        modifier = Modifier
            .padding(horizontal = horizontalPadding, vertical = verticalPadding)
            .fillMaxSize()
            .background(background),
        contentAlignment = androidx.compose.ui.Alignment.TopStart,
    ) {
        content()
    }
}

/**
 * A full-size row with SpaceBetween pushes the text block and the QR image to opposite edges, both
 * centred vertically.
 */
@Composable
fun QrCodeLayout(
    modifier: Modifier,
    showBox: Boolean,
    headerText: String,
    subtitleText: String,
    actionButtonFocusRequester: FocusRequester,
    onActionButtonClick: () -> Unit,
    isFocused: Boolean,
    btnTextRes: String,
    needAdditionalBoxVerticalContentArrangement: Arrangement.Vertical,
    infoText: String,
    image: Bitmap?,
    imageSize: Int,
    infoTextHolder: ActionButtonUi?,
    navigationActionButtonFocusRequester: FocusRequester,
) {
    Row(
        modifier = modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
    ) {
        if (showBox) {
            ContentColumn(
                headerText = headerText,
                subtitleText = subtitleText,
                actionButtonFocusRequester = actionButtonFocusRequester,
                onActionButtonClick = onActionButtonClick,
                isFocused = isFocused,
                needAdditionalBoxVerticalContentArrangement = needAdditionalBoxVerticalContentArrangement,
                btnTextRes = btnTextRes,
                infoTextHolder = infoTextHolder,
                navigationActionButtonFocusRequester = navigationActionButtonFocusRequester,
            )
        } else {
            InfoText(infoText = infoText)
        }

        // Only in the info-text mode does a 48 dp spacer keep at least that gap between the text
        // and the image.
        if (!showBox) {
            Spacer(modifier = Modifier.width(48.dp))
        }

        // With no bitmap, no image slot is composed and the text block stands alone in the row.
        if (image != null) {
            val qrModifier = Modifier
                .size(if (showBox) SpacingToken.contentHeight else SpacingToken.compactQrCodeSize)
                .clip(RoundedCornerShape(Corners.smallRadius))
            // Previews cannot render the generated bitmap, so a bundled QR drawable is shown there
            val painter = if (LocalInspectionMode.current) {
                painterResource(R.drawable.qr_code_qtv2)
            } else {
                BitmapPainter(image.asImageBitmap())
            }
            // imageSize is passed through unchanged.
            QrCodeImage(qrModifier, painter, imageSize)
        }
    }
}

/**
 * An empty focusable Box bound to leftFocusRequester. When it gains focus while showMenu is true,
 * onAnimateMenu is called; when showMenu is false, focus may land here with no effect.
 */
@Composable
fun SideMenu(
    leftFocusRequester: FocusRequester,
    showMenu: Boolean,
    onAnimateMenu: () -> Unit,
) {
    Box(
        modifier = Modifier
            .focusRequester(leftFocusRequester)
            .onFocusChanged { focusState ->
                if (showMenu && focusState.isFocused) {
                    onAnimateMenu()
                }
            }
            .focusable(),
    )
}

/**
 * Entry composable for the screen. The default FocusRequesters are remembered, so an omitted
 * requester keeps the same instance across recompositions.
 */
@Composable
fun QrCodeScreen(
    modifier: Modifier,
    bitmap: Bitmap?,
    showMenu: Boolean,
    onVisibilityChanged: (Boolean) -> Unit,
    onFragmentLoaded: () -> Unit,
    backButtonRequestFocus: FocusRequester,
    leftFocusRequester: FocusRequester = remember { FocusRequester() },
    onAnimateMenu: () -> Unit,
    onBackButtonClick: () -> Unit,
    isFocused: Boolean,
    header: String = "",
    subtitle: String = "",
    infoText: String = "",
    imageSize: Int = R.string.app_empty_string,
    isHorizontalPadding: Boolean,
    isVerticalPadding: Boolean,
    actionButtonText: String = "",
    showBox: Boolean,
    isBackButtonEnabled: Boolean,
    isBackButtonVisible: Boolean,
    showSupportText: Boolean,
    actionButtonFocusRequester: FocusRequester = remember { FocusRequester() },
    onActionButtonClick: () -> Unit = {},
    backgroundImage: coil.request.ImageRequest? = null,
    needAdditionalBoxVerticalContentArrangement: Arrangement.Vertical = Arrangement.Center,
    supportNumber: String? = null,
    infoTextHolder: ActionButtonUi? = null,
    navigationActionButtonFocusRequester: FocusRequester = remember { FocusRequester() },
) {
    // Children draw in order, so SideMenu, added last, lies above the background and content at
    // the top-left corner.
    Box(modifier = modifier, contentAlignment = androidx.compose.ui.Alignment.TopStart) {
        BackgroundImage(backgroundImage = backgroundImage)

        BackgroundContainer(
            backgroundImage = backgroundImage,
            isHorizontalPadding = isHorizontalPadding,
            isVerticalPadding = isVerticalPadding,
        ) {
            BackButton(
                selected = showMenu,
                onBackClick = onBackButtonClick,
                backButtonFocusRequester = backButtonRequestFocus,
                leftFocusRequester = leftFocusRequester,
                downFocusRequester = if (infoTextHolder == null) {
                    actionButtonFocusRequester
                } else {
                    navigationActionButtonFocusRequester
                },
                isEnabled = isBackButtonEnabled,
                isVisible = isBackButtonVisible,
            )

            QrCodeLayout(
                modifier = Modifier,
                showBox = showBox,
                headerText = header,
                subtitleText = subtitle,
                actionButtonFocusRequester = actionButtonFocusRequester,
                onActionButtonClick = onActionButtonClick,
                isFocused = isFocused,
                btnTextRes = actionButtonText,
                needAdditionalBoxVerticalContentArrangement = needAdditionalBoxVerticalContentArrangement,
                infoText = infoText,
                image = bitmap,
                imageSize = imageSize,
                infoTextHolder = infoTextHolder,
                navigationActionButtonFocusRequester = navigationActionButtonFocusRequester,
            )

            if (showSupportText) {
                SupportText(supportNumber = supportNumber)
            }
        }

        // Placed outside BackgroundContainer, so its position ignores the content padding.
        SideMenu(
            leftFocusRequester = leftFocusRequester,
            showMenu = showMenu,
            onAnimateMenu = onAnimateMenu,
        )

        // Keyed on the bitmap, so it runs on first composition and again on every new bitmap
        // instance. For example, a change from null to a bitmap reports true, and a change back to
        // null reports false.
        LaunchedEffect(bitmap) {
            onVisibilityChanged(bitmap != null)
        }
        // Once the QR shows, its screen puts the first focus on its button.
        LaunchedEffect(showMenu) { if (showMenu) onFragmentLoaded() }
    }
}
