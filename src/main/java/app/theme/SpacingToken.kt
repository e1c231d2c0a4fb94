package app.theme

import androidx.compose.ui.unit.dp

/**
 * Spacing of the app's screens, in dp. Compose screens read the Dp values; decompiled composables
 * and the Java dimension tables read the Float ones (dp as plain floats).
 */
object SpacingToken {
    // Read as raw dp floats.
    const val MEDIUM = 16f
    const val standard = 16f
    const val paddingSmall = 8f
    const val cardWidth = 244f
    const val screenPadding = 48f
    const val small = 8f
    const val large = 24f
    const val gap = 8f
    const val iconGap = 8f
    const val iconSize = 24f
    const val startPadding = 16f
    const val contentPadding = 24f
    const val buttonTopPadding = 32f

    // Screen edges and sections.
    val top = 48.dp
    val bottom = 48.dp
    val screenTop = 48.dp
    val screenBottom = 48.dp
    val topPadding = 48.dp
    val backButtonTop = 48.dp
    val screenHorizontalPadding = 48.dp
    val contentStart = 48.dp
    val screenStart = 48.dp
    val headerTop = 48.dp
    val contentBottom = 48.dp
    val contentTopPadding = 32.dp
    val contentHorizontalPadding = 48.dp
    val contentDefaultPadding = 24.dp
    val qrCodeStart = 96.dp
    val titleTop = 24.dp
    val subtitleTop = 16.dp
    val sectionTop = 32.dp
    val supportTextBottom = 48.dp
    val TabPadding = 8.dp
    val TabSpacing = 8.dp

    // Gaps between items.
    val medium = 16.dp
    val buttonSpacing = 16.dp
    val buttonTop = 32.dp
    val itemGap = 16.dp
    val itemSpacing = 16.dp
    val inputSpacing = 16.dp
    val controlSpacing = 24.dp
    val sectionSpacing = 24.dp
    val headerSpacing = 16.dp
    val trailerSpacing = 24.dp
    val labelSpacing = 8.dp
    val descriptionSpacing = 16.dp
    val textPadding = 16.dp
    val hintPadding = 8.dp
    val qrCodePadding = 12.dp
    val titleIndent = 8.dp
    val badgeGap = 8.dp
    val badgeHorizontalPadding = 8.dp
    val badgeVerticalPadding = 4.dp
    val priceGap = 8.dp

    // Sizes.
    val textWidth = 400.dp
    val descriptionWidth = 500.dp
    val contentHeight = 400.dp
    val compactQrCodeSize = 200.dp
    val indicatorWidth = 4.dp
    val scrollbarOffset = 16.dp
}
