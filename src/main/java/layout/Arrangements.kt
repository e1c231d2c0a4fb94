package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

/** The arrangements of Compose foundation that rows and columns are measured with. */
object Arrangements {

    @JvmField
    val top: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val verticalTop: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val defaultHorizontal: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val horizontalStart: Arrangement.Horizontal = Arrangement.Start

    @JvmStatic
    fun spacedBy(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)
}
