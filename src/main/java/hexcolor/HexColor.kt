package hexcolor

import androidx.compose.ui.graphics.Color

/** The colour a "#RRGGBB" or "#AARRGGBB" string names. */
fun hexToColor(hex: String): Color = Color(android.graphics.Color.parseColor(hex))
