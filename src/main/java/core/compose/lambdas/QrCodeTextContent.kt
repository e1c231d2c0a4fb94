/*
 * Renders QR-code screen text as a vertical column of styled Text composables, choosing which
 * parts to show from the configuration variant. showQrCodeText checks the variant and calls the
 * title helper first, then the subtitle and description helpers that the variant includes, in a
 * fixed top-to-bottom order. Each helper copies the ambient LocalTextStyle and overrides only
 * size, weight, family and line height, so other inherited attributes still apply. The subtitle
 * and description each emit their own spacer first, so the gaps come from the part below rather
 * than from the title.
 */
@file:JvmName("QrCodeTextContent")

package core.compose.lambdas

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.colorResource
import theme.ColorTokens
import app.theme.FontFamilies
import theme.TextSizes
import app.util.SharedHelpers
import com.kyivstar.tv.nonmarket.R
import tv.oneplusone.qr_code.config.BaseQrCodeTextConfigurationUi

@Composable
public fun showQrCodeText(
    modifier: Modifier = Modifier,
    textConfig: BaseQrCodeTextConfigurationUi,
    styleRes: TextAlign,
) {
    Column(modifier) {
        // The title is always first, and the description is always last when present, coming after
        // the subtitle in the three-part variant.
        when (textConfig) {
            is BaseQrCodeTextConfigurationUi.TitleDescription -> {
                showTitle(textConfig.title, styleRes)
                showDescription(textConfig.description)
            }
            is BaseQrCodeTextConfigurationUi.TitleSubtitle -> {
                showTitle(textConfig.title, styleRes)
                showSubtitle(textConfig.subtitle, styleRes)
            }
            is BaseQrCodeTextConfigurationUi.TitleSubtitleDescription -> {
                showTitle(textConfig.title, styleRes)
                showSubtitle(textConfig.subtitle, styleRes)
                showDescription(textConfig.description)
            }
        }
    }
}

@Composable
fun showTitle(
    text: String,
    styleRes: TextAlign,
) {
    // Full width gives textAlign room to act; a Text that only wraps its content would show no
    // visible difference between start, center and end alignment.
    val modifier: Modifier = Modifier.fillMaxWidth(1.0f)
    // Reading the ambient style keeps whatever an enclosing theme or provider set, and only the
    // four properties below are replaced.
    val style: TextStyle = LocalTextStyle.current
    val textStyle: TextStyle = style.copy(
        fontSize = TextSizes.titleFontSize,
        fontWeight = FontWeight.W600,
        fontFamily = FontFamilies.montserratFamily,
        lineHeight = TextSizes.titleLineHeight,
    )
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(R.color.white300),
        textAlign = styleRes,
        style = textStyle,
    )
}

@Composable
fun showSubtitle(
    text: String,
    styleRes: TextAlign,
) {
    // The 10 dp spacer is emitted into the caller's Column, so it stacks as a vertical gap between
    // the title and the subtitle.
    Spacer(Modifier.height(10.dp))
    val modifier: Modifier = Modifier.fillMaxWidth(1.0f)
    val observed: TextStyle = LocalTextStyle.current
    val textStyle: TextStyle = observed.copy(
        fontSize = TextSizes.subtitleFontSize,
        fontWeight = FontWeight.W600,
        fontFamily = FontFamilies.montserratFamily,
        lineHeight = TextSizes.subtitleLineHeight,
    )
    val color = colorResource(R.color.gray100)
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = styleRes,
        style = textStyle,
    )
}

@Composable
fun showDescription(
    text: String,
) {
    // The 8 dp gap is vertical only because the spacer lands in the Column opened by
    // showQrCodeText; under another parent its placement would follow that layout.
    Spacer(Modifier.height(8.dp))
    val observed: TextStyle = LocalTextStyle.current
    val textStyle: TextStyle = observed.copy(
        fontSize = TextSizes.descriptionFontSize,
        fontWeight = FontWeight.W600,
        fontFamily = FontFamilies.montserratFamily,
        lineHeight = TextSizes.descriptionLineHeight,
    )
    // No modifier or textAlign is passed, so the description wraps its content and uses the
    // default alignment, while the title and subtitle follow styleRes.
    Text(
        text = text,
        color = ColorTokens.descriptionText,
        style = textStyle,
    )
}
