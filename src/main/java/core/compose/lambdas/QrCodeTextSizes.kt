package core.compose.lambdas

import androidx.compose.ui.unit.TextUnit
import theme.TextSizes

// Sizes of the QR code screens' subtitle and description, on the app's text scale.
val TextSizes.subtitleFontSize: TextUnit get() = regular
val TextSizes.subtitleLineHeight: TextUnit get() = large
val TextSizes.descriptionFontSize: TextUnit get() = medium
val TextSizes.descriptionLineHeight: TextUnit get() = bodyLineHeight
