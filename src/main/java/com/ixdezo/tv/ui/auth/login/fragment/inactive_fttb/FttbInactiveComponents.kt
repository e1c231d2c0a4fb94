package com.ixdezo.tv.ui.auth.login.fragment.inactive_fttb

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.compose5.QrCodeImage
import progress.Loader
import theme.ColorTokens
import theme.Dimens
import theme.Fonts
import theme.TextSizes

/** The dimensions the inactive FTTB screen lays itself out with. */
object AppTheme {
    val dimensions = Dimensions

    object Dimensions {
        val dp_m: Dp = Dimens.medium
        val dp_200: Dp = Dimens.qrCodeSize
    }
}

/** The app's material theme around the screen's compose content. */
@Composable
fun MainTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}

/** A dialog panel on the app background that stacks its main content vertically, centred. */
@Composable
fun VerticalDialog(mainContent: @Composable () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(ColorTokens.background)
            .padding(Dimens.screenPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        mainContent()
    }
}

/**
 * The loader, centred, while [loading]; the content once loading ends. [contentScale] is how the
 * content fills its place.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ForPreloaderStateContent(loading: Boolean, contentScale: ContentScale, content: @Composable () -> Unit) {
    if (loading) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Loader()
        }
    } else {
        content()
    }
}

/** The title and its support text on the left, the QR code drawn by [qrCode] on the right. */
@Composable
fun QRCodeHorizontalContent(
    text: String,
    supportText: String,
    modifier: Modifier = Modifier,
    qrCode: @Composable () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.width(Dimens.textWidth)) {
            Text(
                text = text,
                color = ColorTokens.textPrimary,
                style = TextStyle(fontSize = TextSizes.title, fontWeight = FontWeight.Bold, fontFamily = Fonts.primary),
            )
            Spacer(modifier = Modifier.size(Dimens.subtitleTopPadding))
            Text(
                text = supportText,
                color = ColorTokens.textSecondary,
                style = TextStyle(fontSize = TextSizes.medium, fontFamily = Fonts.primary),
            )
        }
        Spacer(modifier = Modifier.width(48.dp))
        qrCode()
    }
}

/** The QR code [content], a generated bitmap, drawn with the app's QR code label. */
@Composable
fun AppQrCode(content: Bitmap, modifier: Modifier = Modifier) {
    QrCodeImage(modifier, BitmapPainter(content.asImageBitmap()))
}
