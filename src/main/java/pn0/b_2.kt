// Stands in for an R8-merged helper class: Compose's DpSize factory (a), on Dp values as plain floats, giving the packed value.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pn0

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

object b_2 {
    @JvmStatic
    fun a(width: Float, height: Float): Long = DpSize(Dp(width), Dp(height)).packedValue
}
