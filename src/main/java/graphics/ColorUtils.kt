package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** The rectangle shape that plain backgrounds are drawn and clipped with. */
object ColorUtils {

    @JvmField
    val rectangleShape: Shape = RectangleShape

    @JvmField
    val defaultShape: Shape = RectangleShape

    @JvmField
    val DefaultShape: Shape = RectangleShape

    @JvmField
    val DEFAULT_SHAPE: Shape = RectangleShape
}
