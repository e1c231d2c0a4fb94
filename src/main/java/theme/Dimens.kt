package theme

import androidx.compose.ui.unit.dp

/**
 * Sizes and paddings of the Compose screens, in dp. The Float ones are read as raw dp floats by
 * decompiled composables and Java code.
 */
object Dimens {
    // Read as raw dp floats.
    const val INSET = 4f
    const val buttonTopPadding = 32f
    const val textBottomPadding = 16f

    // Spacing scale.
    val xxSmall = 4.dp
    val xSmall = 8.dp
    val small = 12.dp
    val spacingSmall = 8.dp
    val paddingSmall = 8.dp
    val medium = 16.dp
    val large = 24.dp

    // Screen paddings.
    val screenPadding = 48.dp
    val horizontalPadding = 48.dp
    val horizontalMargin = 48.dp
    val startPadding = 48.dp
    val contentStartPadding = 48.dp
    val contentPadding = 24.dp
    val topPadding = 48.dp
    val bottomPadding = 48.dp
    val titleTop = 24.dp
    val headerTopPadding = 48.dp
    val subtitleTopPadding = 16.dp
    val settingsTopPadding = 32.dp
    val supportTopPadding = 24.dp
    val buttonsBottomPadding = 48.dp
    val inputTopPadding = 24.dp
    val itemSpacing = 16.dp

    // Password forms.
    val headerTop = 48.dp
    val descriptionTop = 16.dp
    val descriptionStart = 8.dp
    val labelTop = 24.dp
    val labelBottom = 8.dp
    val paddingStart = 48.dp
    val paddingTop = 24.dp
    val paddingEnd = 48.dp
    val errorEnd = 16.dp
    val forgotButtonWidth = 320.dp
    val forgotButtonTop = 24.dp
    val forgotButtonTopWithError = 40.dp

    // Element sizes.
    val buttonHeight = 48.dp
    val buttonWidth = 320.dp
    val iconSize = 24.dp
    val inputWidth = 400.dp
    val textWidth = 560.dp
    val contentWidth = 560.dp
    val qrCodeSize = 200.dp
}
