/*
 * Title, subtitle and description text, each with a style; only the description has a color, under
 * the same field names TitleDescription uses.
 */
package app.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color as ColorValue

data class TitleSubtitleDescription (
    val title: String,
    val titleTextStyle: TextStyle,
    val subtitle: String,
    val subtitleTextStyle: TextStyle,
    val description: String,
    val descriptionTextStyle: TextStyle,
    val descriptionTextColor: ColorValue,
): TextConfig
