// Stands in for Compose graphics helpers under a minified name (a RectangleShape, x toArgb).
package c2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb

object j0_2 {
    @JvmField
    val a: Shape = RectangleShape

    @JvmStatic
    fun x(color: Long): Int = Color(color.toULong()).toArgb()
}
