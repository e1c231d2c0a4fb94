/*
 * Title and description text, each with its own style; only the description also carries a color.
 */
package app.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color as ColorValue

data class TitleDescription(
    val title: String,
    val titleTextStyle: TextStyle,
    val description: String,
    val descriptionTextStyle: TextStyle,
    val descriptionTextColor: ColorValue,
):TextConfig
