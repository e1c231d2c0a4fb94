package uikit

import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import theme.Fonts
import theme.TextSizes

/** Caption over a receipt value: small regular text. */
@Composable
fun receiptLabelTextStyle(): TextStyle = LocalTextStyle.current.copy(
    fontSize = TextSizes.small,
    fontWeight = FontWeight.Normal,
    fontFamily = Fonts.primary,
    lineHeight = TextSizes.medium,
)

/** A receipt value: medium semi-bold text. */
@Composable
fun receiptValueTextStyle(): TextStyle = LocalTextStyle.current.copy(
    fontSize = TextSizes.medium,
    fontWeight = FontWeight.SemiBold,
    fontFamily = Fonts.primary,
    lineHeight = TextSizes.regular,
)

/** The legal note under the submit button: the smallest regular text. */
@Composable
fun legalTextStyle(): TextStyle = LocalTextStyle.current.copy(
    fontSize = TextSizes.tiny,
    fontWeight = FontWeight.Normal,
    fontFamily = Fonts.primary,
    lineHeight = TextSizes.small,
)
