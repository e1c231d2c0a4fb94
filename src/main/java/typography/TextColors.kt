/*
 * A palette of two colours, white and white at about 60 percent opacity, plus TextStyle factories
 * built from them. Several of the factories are aliases that return the same style under another
 * name.
 */
package typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Text colours and the text styles of the app's Compose screens (white text on the dark TV
 * background, secondary text dimmed). Callers copy a style to change its colour.
 */
object TextColors {
    private val primaryColor = Color.White
    /**
     * ARGB with alpha 0x99, about 60 percent, over white, used for the dimmed secondary text.
     */
    private val secondaryColor = Color(0x99FFFFFF)

    fun primary(): Color = primaryColor

    fun secondary(): Color = secondaryColor

    /**
     * Each call builds a new TextStyle; header and headerTextStyle return this same style.
     */
    fun headerStyle(): TextStyle = TextStyle(color = primaryColor, fontSize = 32.sp, lineHeight = 40.sp, fontWeight = FontWeight.Bold)

    fun header(): TextStyle = headerStyle()

    fun headerTextStyle(): TextStyle = headerStyle()

    fun titleStyle(): TextStyle = TextStyle(color = primaryColor, fontSize = 24.sp, lineHeight = 32.sp, fontWeight = FontWeight.SemiBold)

    fun priceStyle(): TextStyle = TextStyle(color = primaryColor, fontSize = 20.sp, lineHeight = 28.sp, fontWeight = FontWeight.Bold)

    /**
     * Secondary colour with the default weight; subtitleStyle returns the same style.
     */
    fun subtitle(): TextStyle = TextStyle(color = secondaryColor, fontSize = 20.sp, lineHeight = 28.sp)

    fun subtitleStyle(): TextStyle = subtitle()

    fun bodyStyle(): TextStyle = TextStyle(color = primaryColor, fontSize = 16.sp, lineHeight = 24.sp)

    fun labelStyle(): TextStyle = TextStyle(color = primaryColor, fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Medium)

    /**
     * Dimmed 16 sp text, also returned by descriptionTextStyle and instructionStyle, so a change
     * here changes all three.
     */
    fun descriptionStyle(): TextStyle = TextStyle(color = secondaryColor, fontSize = 16.sp, lineHeight = 24.sp)

    fun descriptionTextStyle(): TextStyle = descriptionStyle()

    fun instructionStyle(): TextStyle = descriptionStyle()
}
