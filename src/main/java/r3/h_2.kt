// Stands in for Compose's DpSize under its minified name (b width, a height), on the packed value, Dp values as plain floats.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package r3

import androidx.compose.ui.unit.DpSize

object h_2 {
    @JvmStatic
    fun b(packedValue: Long): Float = DpSize(packedValue).width.value

    @JvmStatic
    fun a(packedValue: Long): Float = DpSize(packedValue).height.value
}
