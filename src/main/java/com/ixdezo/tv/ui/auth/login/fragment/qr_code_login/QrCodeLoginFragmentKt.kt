/*
 * Shows a TV login screen with a connection code, its QR image once one exists, a back button and
 * a button that asks for a new code. QrCodeLoginScreen collects the view model's UI state, creates
 * two focus requesters and moves first focus to the back button. It then hands the state and
 * callbacks to QrCodeLoginContent, which holds no state and only draws from QrCodeLoginState and
 * passes clicks upward. The two requesters link the back button and the new-code button so that up
 * and down move between them. A loader and an error dialog are stacked over the layout when the
 * state asks for them.
 */
@file:JvmName("QrCodeLoginFragmentKt")

package com.ixdezo.tv.ui.auth.login.fragment.qr_code_login

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.kyivstar.tv.nonmarket.R
import components.BackButton
import progress.Loader
import app.ui.compose5.TextButton
import app.ui.dialogs.ErrorDialog as ErrorMessage
import qrcode.state.QrCodeLoginState
import theme.Dimens
import app.theme.FontFamilies
import app.theme.SpacingToken
import theme.TextSizes as TextSpacing
import typography.TextColors

/**
 * Wraps Image with a fixed content description; the caller sets size, padding and clipping through
 * the modifier.
 */
@Composable
fun QrCodeImage(modifier: Modifier, painter: BitmapPainter) {
    Image(
        painter = painter,
        contentDescription = "QR code Image",
        modifier = modifier
    )
}

/**
 * The same two FocusRequester instances must be passed on every call, since each one is attached
 * to one button and named as the other button's focus target.
 */
@Composable
fun QrCodeLoginContent(
    onBackClick: () -> Unit,
    onNewCodeClick: () -> Unit,
    state: QrCodeLoginState,
    firstFocusRequester: FocusRequester,
    focusRequester: FocusRequester,
    onErrorDismiss: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.app_background_color))
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.app_background_color))
        ) {
            // Pressing down on the back button sends focus straight to the new-code button instead
            // of letting Compose search for the next focusable item.
            BackButton(
                modifier = Modifier
                    .padding(start = Dimens.screenPadding, top = SpacingToken.topPadding)
                    .focusRequester(focusRequester)
                    .focusProperties { down = firstFocusRequester },
                onClick = onBackClick
            )
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = Dimens.screenPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A weight of 1f gives the text column all the width left beside the QR slot,
                // which has a fixed size.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = stringResource(R.string.auth_connection_code),
                        style = TextColors.labelStyle().copy(color = colorResource(R.color.gray100))
                    )
                    Text(
                        text = state.code,
                        style = LocalTextStyle.current.copy(
                            fontSize = TextSpacing.codeTextSize,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamilies.code,
                            lineHeight = TextSpacing.codeLineHeight
                        ).copy(color = colorResource(R.color.white200))
                    )
                    Text(
                        text = stringResource(R.string.auth_scan_qr),
                        modifier = Modifier.padding(top = SpacingToken.textPadding),
                        style = TextColors.instructionStyle().copy(color = colorResource(R.color.white200))
                    )
                    Text(
                        text = stringResource(R.string.auth_enter_code),
                        modifier = Modifier.padding(top = SpacingToken.hintPadding),
                        style = TextColors.labelStyle().copy(color = colorResource(R.color.gray300))
                    )
                    // Up from this button returns focus to the back button, which pairs with the
                    // down link set on the back button.
                    TextButton(
                        modifier = Modifier
                            .width(Dimens.buttonWidth)
                            .focusRequester(firstFocusRequester)
                            .focusProperties { up = focusRequester }
                            .padding(top = SpacingToken.textPadding),
                        text = stringResource(R.string.auth_get_new_code_qr),
                        onBtnClick = onNewCodeClick
                    )
                }
                // Each recomposition with a bitmap wraps it in a new BitmapPainter. The empty Box
                // in the other branch has the same padding and size, so the text column keeps the
                // same width whether or not the bitmap is there.
                if (state.qrCodeBitmap != null) {
                    QrCodeImage(
                        modifier = Modifier
                            .padding(start = SpacingToken.qrCodePadding)
                            .size(Dimens.qrCodeSize)
                            .clip(RoundedCornerShape(SpacingToken.qrCodePadding)),
                        painter = BitmapPainter(state.qrCodeBitmap.asImageBitmap())
                    )
                } else {
                    // Keeps the space of the QR code until the bitmap is available
                    Box(
                        modifier = Modifier
                            .padding(start = SpacingToken.qrCodePadding)
                            .size(Dimens.qrCodeSize)
                    )
                }
            }
        }
        // The loader comes after the Column in the outer Box, so it is drawn on top of the content
        // rather than replacing it.
        if (state.isLoading) {
            Loader()
        }
        // The dialog appears only when isError is true and serverError is non-null; isError alone
        // shows nothing. Its second action reuses onBackClick.
        if (state.isError && state.serverError != null) {
            ErrorMessage(onErrorDismiss, onBackClick)
        }
    }
}

@Composable
fun QrCodeLoginScreen(onBackClick: () -> Unit, model: QrCodeLoginViewModel) {
    // Reading uiState.value below makes this composable recompose whenever the flow emits a new
    // state.
    val uiState = model.uiStateFlow.collectAsStateWithLifecycle()
    // remember keeps the same requesters across recompositions, so the focusProperties links in
    // the content always point to the nodes they are attached to.
    val firstFocusRequester = remember { FocusRequester() }
    val focusRequester = remember { FocusRequester() }

    // The Unit key runs this once when the screen enters composition. By then the first
    // composition has attached focusRequester to the back button, so the request has a node to
    // focus.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // remember(model) keeps the method references equal across recompositions and makes new ones
    // only when a different model is passed in.
    QrCodeLoginContent(
        onBackClick = onBackClick,
        onNewCodeClick = remember(model) { model::getNewCode },
        state = uiState.value,
        firstFocusRequester = firstFocusRequester,
        focusRequester = focusRequester,
        onErrorDismiss = remember(model) { model::onErrorDismiss }
    )
}
