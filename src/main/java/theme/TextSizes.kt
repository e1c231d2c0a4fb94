package theme

import androidx.compose.ui.unit.sp

/**
 * Text sizes of the Compose screens, each also used as the line height of the next smaller size;
 * small, medium, large and extraLarge are the app's text_size_* dimensions.
 */
object TextSizes {
    val tiny = 12.sp
    val small = 14.sp
    val medium = 16.sp
    val regular = 18.sp
    val large = 24.sp
    val extraLarge = 28.sp

    // Screen titles, the body and highlighted parts of help texts, and the sign-in code.
    val title = large
    val titleLineHeight = extraLarge
    val titleFontSize = large
    val bodyFontSize = medium
    val bodyLineHeight = large
    val body = medium
    val accent = medium
    val lineHeight = large
    val codeTextSize = extraLarge
    val codeLineHeight = 36.sp
}
