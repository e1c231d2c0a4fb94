package colors

import androidx.compose.ui.graphics.Color

/** Button fills: the primary_300 colour when focused, the faint white_200_5 otherwise. */
object ButtonPalette {
    val focused = Color(0xFF4F7DFF)
    val unfocused = Color(0x0DEEEEEE)
}
