package theme

import androidx.compose.ui.graphics.Color

/** Colours of text fields and buttons: the accent marks the focused one. */
val accentColor: Color = ColorTokens.primary
val buttonBackground: Color = ColorTokens.cardBackground
val hintColor: Color = ColorTokens.textSecondary
val textFieldBackground: Color = ColorTokens.cardBackground
val textFieldFocusedBackground: Color = ColorTokens.tabRowBackground
