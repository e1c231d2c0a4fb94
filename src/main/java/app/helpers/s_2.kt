// Stands in for ConstraintLayout-Compose anchor linking under a minified name (e horizontal, f vertical linkTo; mask bits 2 and 4 default the margins as the $default form does).
package app.helpers

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.compose.ui.unit.dp

object s_2 {
    @JvmStatic
    fun e(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, mask: Int) =
        anchorable.linkTo(anchor, (if (mask and 2 != 0) 0f else margin).dp)

    @JvmStatic
    fun f(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, mask: Int) =
        anchorable.linkTo(anchor, (if (mask and 2 != 0) 0f else margin).dp)
}
