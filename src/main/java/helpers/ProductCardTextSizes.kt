package helpers

import androidx.compose.ui.unit.TextUnit
import theme.TextSizes

// Size of the product card's sale badge, on the app's text scale.
val TextSizes.badgeFontSize: TextUnit get() = tiny
val TextSizes.badgeLineHeight: TextUnit get() = small
