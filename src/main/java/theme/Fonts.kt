package theme

import androidx.compose.ui.text.font.FontFamily
import app.theme.FontFamilies

/** The font families of the Compose screens: all of them set in the app's Montserrat faces. */
object Fonts {
    val primary: FontFamily = FontFamilies.montserratFamily
    val main: FontFamily = FontFamilies.montserratFamily
    val regular: FontFamily = FontFamilies.montserratFamily
}
