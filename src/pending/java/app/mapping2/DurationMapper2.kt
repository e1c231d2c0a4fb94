package app.mapping2

import app.media.item.ColorUtils
import androidx.compose.ui.graphics.Color as ColorValue

object DurationMapper2 : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // A false value means no color; any other non-Int value throws.
        if (value == false) {
            return ColorValue.Unspecified
        }
        return ColorUtils.fromArgb(value as Int)
    }
}
