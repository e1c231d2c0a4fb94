// Stands in for Compose's Dp under its minified name (b equals, c toString).
package r3

import androidx.compose.ui.unit.Dp

object f_2 {
    @JvmStatic
    fun b(first: Float, second: Float): Boolean = Dp(first) == Dp(second)

    @JvmStatic
    fun c(value: Float): String = Dp(value).toString()
}
