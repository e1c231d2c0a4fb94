/*
 * Builds a full-screen Compose layout with a themed back button, a header, a subtitle that
 * includes userName, a QR image pinned to the top right, and a support text at the bottom left. A
 * ConstraintLayout places these: the header and subtitle stack below the button, and the QR image
 * and support text are anchored to the edges of the parent. The back button takes focus once on
 * first composition and asks for it again whenever it loses it. Outside inspection mode, qrBitmap
 * must be non-null.
 */
package com.ixdezo.tv.ui.auth.login.fragment.inactive_fttb

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import theme.ColorTokens
import theme.Dimens
import app.theme.SpacingToken
import typography.TextColors
import app.ui.compose5.QrCodeImage
import app.ui.compose5.ThemedButton
import app.util.SharedHelpers
import com.kyivstar.tv.nonmarket.R
import kotlinx.coroutines.launch
import x0.z0

@Composable
fun FttbInactiveUser(
    onBackClick: () -> Unit,
    userName: String,
    qrBitmap: Bitmap?
) {
    val buttonFocusHandle = remember { FocusRequester() }
    val scope = rememberCoroutineScope()

    // Move focus to the back button once the screen is shown
    LaunchedEffect(Unit) {
        scope.launch {
            buttonFocusHandle.requestFocus()
        }
    }
    
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.app_background_color), shape = RectangleShape)
    ) {
        // Creates one reference per child, and each reference is bound to exactly one constrainAs
        // call below.
        val (button, title, description, qrCode, failure) = createRefs()
        
        ThemedButton(
            modifier = Modifier.constrainAs(button) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            }
                .padding(start = Dimens.horizontalMargin, top = SpacingToken.backButtonTop)
                .focusRequester(buttonFocusHandle)
                .onFocusChanged {
                    // Whenever the button loses focus, it asks for it again, so focus keeps coming
                    // back to the back button.
                    if (!it.hasFocus) {
                        buttonFocusHandle.requestFocus()
                    }
                },
            onBtnClick = onBackClick
        )
        
        z0.b(
            text = stringResource(R.string.fftb_inactive_header),
            modifier = Modifier.width(Dimens.textWidth)
                .constrainAs(title) {
                    // The header hangs from the button's bottom edge, and that edge includes the
                    // button's top padding, so the header moves down if the button's padding
                    // grows.
                    top.linkTo(button.bottom)
                    start.linkTo(parent.start)
                }
                .padding(start = Dimens.horizontalMargin, top = Dimens.titleTop)
                .testTag("InactiveAccount"),
            color = Color.White,
            style = TextColors.header()
        )
        
        z0.b(
            text = stringResource(R.string.fftb_inactive_subtitle, userName),
            modifier = Modifier.width(Dimens.textWidth)
                .constrainAs(description) {
                    top.linkTo(title.bottom)
                    // The subtitle lines up with the header's bounds rather than the parent, and
                    // it applies the same horizontalMargin start padding, so the two text lines
                    // start at the same x.
                    start.linkTo(title.start)
                }
                .padding(start = Dimens.horizontalMargin, top = SpacingToken.subtitleTop),
            color = ColorTokens.subtitleText,
            style = TextColors.subtitle()
        )
        
        // Inspection mode has no generated bitmap, so a bundled QR image is shown instead
        val qrImagePainter = if (LocalInspectionMode.current) {
            painterResource(R.drawable.qr_code_qtv2)
        } else {
            // The cast requires a non-null qrBitmap here, because no fallback image is used
            // outside inspection mode.
            BitmapPainter((qrBitmap as Bitmap).asImageBitmap())
        }
        
        // Because padding comes after size in the chain, the padding sits inside the fixed
        // qrCodeSize box, so the image is drawn in that box minus qrCodeStart, the 142.dp top and
        // the end margin.
        QrCodeImage(
            modifier = Modifier.constrainAs(qrCode) {
                // absoluteRight ignores layout direction, so the QR stays on the physical right
                // even in right-to-left locales.
                absoluteRight.linkTo(parent.absoluteRight)
                top.linkTo(parent.top)
            }
                .size(Dimens.qrCodeSize)
                .padding(start = SpacingToken.qrCodeStart, top = 142.dp, end = Dimens.horizontalMargin),
            painter = qrImagePainter
        )
        
        SharedHelpers.FailureSupportText(
            modifier = Modifier.constrainAs(failure) {
                // The support text is anchored to the parent's bottom-left corner, so its place
                // does not depend on the height of the text above it.
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom)
            }
                .padding(start = Dimens.horizontalMargin, bottom = SpacingToken.supportTextBottom),
            text = stringResource(id = R.string.info_dialog_failure_support_tv_number_fttb_inactive)
        )
    }
}
