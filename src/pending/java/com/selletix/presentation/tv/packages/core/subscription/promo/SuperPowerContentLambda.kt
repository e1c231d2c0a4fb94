/*
 * Lays out the promo page inside a ConstraintLayoutScope with three references: a column holding
 * the header and the action button at top-start, whose end is tied to the QR image; a text element
 * at bottom-start; and the QR image at top-end. A remembered FocusRequester is attached to the
 * button, and a LaunchedEffect requests focus once after the first composition. The QR image is
 * emitted only when qrBitmap is non-null.
 */
package com.selletix.presentation.tv.packages.core.subscription.promo

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.material3.LocalTextStyle
import com.kyivstar.tv.nonmarket.R
import components.PromoButton
import components.PromoImage
import androidx.compose.foundation.layout.Arrangement
import header.PromoHeader
import app.formatting.then
import kotlin.text.Regex
import theme.ContentSizes
import app.theme.FontFamilies
import app.theme.PanelSizes
import app.theme.SpacingToken
import theme.TextSizes as TextSpacing
import androidx.compose.ui.Alignment
import x0.z0

/**
 * Content of the promo page's `ConstraintLayout`: a column with the header
 * and the action button, a caption text below it and, when present, the
 * QR code image.
 */
class SuperPowerContentLambda(
    private val expandedState: MutableState<Unit>,
    private val modifier: ConstraintLayoutScope,
    private val onAction: () -> Unit,
    private val title: String,
    private val qrBitmap: Bitmap?,
    private val description: String,
    private val rawText: String,
    private val buttonText: String,
    private val onButtonClick: () -> Unit,
) {
    /** Emits the page content. */
    @Composable
    fun invoke() {
        expandedState.then(Unit, modifier)

        with(modifier) {
            // Destructuring yields three fresh references, which are tied to composables only
            // through constrainAs below.
            val (columnRef, squareRef, qrRef) = createRefs()

            // remember keeps the same requester across recompositions, so the effect and the
            // button modifier share one object.
            val focusRequester = remember { FocusRequester() }
            // Keyed on Unit, the effect starts once when the content enters composition and is not
            // restarted by recomposition; it runs after the button's focusRequester modifier is
            // applied.
            LaunchedEffect(Unit) {
                MeasureStateEffect(focusRequester).invokeSuspend()
            }

            Column(
                modifier = Modifier
                    .padding(start = SpacingToken.contentStart)
                    .constrainAs(columnRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        // With both start and end linked, the column's horizontal position is
                        // resolved between the parent's start and the QR image's start.
                        end.linkTo(qrRef.start)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The header receives description and rawText with its tags removed, so "Get
                // <b>2</b> months" becomes "Get 2 months"; the second pattern takes one extra
                // character after "<", which is how closing tags match.
                PromoHeader(
                    Modifier.width(ContentSizes.titleWidth).padding(end = SpacingToken.medium),
                    description,
                    // Drops simple markup tags such as <b> and </b>.
                    Regex("(<[a-z]*>)|(<.[a-z]*>)").replace(rawText, ""),
                    "",
                    null,
                )
                // IntrinsicSize.Min sizes the button to its content's minimum intrinsic width
                // instead of the column's width.
                PromoButton(
                    Modifier
                        .width(IntrinsicSize.Min)
                        .focusRequester(focusRequester)
                        .focusProperties {
                            // Pointing left and right at the button itself stops horizontal moves
                            // from taking focus off it.
                            left = focusRequester
                            right = focusRequester
                        }
                        .padding(top = SpacingToken.buttonTop),
                    Modifier.padding(horizontal = 32.dp),
                    false,
                    0f,
                    buttonText,
                    null,
                    null,
                    0f,
                    onButtonClick,
                )
            }

            // Copies the ambient text style and overrides only size, W500 weight, font family and
            // line height; the colour is passed separately below.
            val textStyle = LocalTextStyle.current.copy(
                fontSize = TextSpacing.bodyFontSize,
                fontWeight = androidx.compose.ui.text.font.FontWeight.W500,
                fontFamily = FontFamilies.primary,
                lineHeight = TextSpacing.bodyLineHeight,
            )
            z0.b(
                title,
                Modifier
                    .padding(start = SpacingToken.contentStart, bottom = SpacingToken.contentBottom)
                    .constrainAs(squareRef) {
                        // The squareRef element is anchored only to the parent's bottom and start,
                        // so its position does not depend on the column's height.
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    },
                colorResource(R.color.gray_500),
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                textStyle,
                currentComposer,
                0,
                0,
                65528,
            )

            // When the bitmap is null, nothing is emitted for qrRef and no space is reserved.
            if (qrBitmap != null) {
                // The end padding comes before size, so it sits outside the qrSize box, and the
                // rounded clip with radius SpacingToken.medium covers only that box.
                PromoImage(
                    Modifier
                        .constrainAs(qrRef) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        }
                        .padding(end = PanelSizes.qrEndPadding)
                        .size(PanelSizes.qrSize)
                        .clip(RoundedCornerShape(SpacingToken.medium)),
                    BitmapPainter(qrBitmap.asImageBitmap()),
                    R.string.super_power_qr_code_text,
                )
            }
        }
    }
}
