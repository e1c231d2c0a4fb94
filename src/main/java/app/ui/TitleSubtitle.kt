/*
 * Title and subtitle text, each with its own style, with no color.
 */
package app.ui

import androidx.compose.ui.text.TextStyle

data class TitleSubtitle(
    val title: String,
    val titleTextStyle: TextStyle,
    val subtitle: String,
    val subtitleTextStyle: TextStyle,
): TextConfig
