package app.ui.compose5

import androidx.compose.ui.graphics.Color

/** Colours of the text input fields, from the app's colour resources (white200, red_500, gray_500). */
object InputColors {
    val text = Color(0xFFEEEEEE)
    val focusedText = Color(0xFFFFFFFF)
    val errorBorder = Color(0xFFE53935)
    val focusedBorder = Color(0xFFFFFFFF)
    val unfocusedBorder = Color(0xFF6E6E6E)
}
