package dimens

import androidx.compose.ui.unit.dp

/**
 * Spacing of the subscription and request screens. Compose screens read the Dp values; decompiled
 * composables read the Float ones (dp as plain floats).
 */
object Spacing {
    // Read as raw dp floats.
    const val spacingTiny = 4f
    const val spacingSmall = 8f
    const val spacingMedium = 16f

    val screenTopPadding = 48.dp
    val textPadding = 16.dp
    val buttonTopPadding = 32.dp
}
