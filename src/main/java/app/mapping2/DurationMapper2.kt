/*
 * Maps a value to a Compose color: false gives Color.Unspecified, and any other value is read as
 * an Int color.
 */
package app.mapping2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color as ColorValue

object DurationMapper2 : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (value == false) {
            return ColorValue.Unspecified
        }
        // Any input other than false or an Int, including null, makes this cast throw.
        return Color(value as Int)
    }
}
