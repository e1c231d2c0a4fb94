// Stands in for Compose's Constraints under its minified name (a the packed value; d, c bounded width and height; h, g maximum width and height, on the packed value).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package r3

import androidx.compose.ui.unit.Constraints

object a_2 {
    @JvmStatic
    fun a(constraints: Constraints): Long = constraints.value

    @JvmStatic
    fun d(packedValue: Long): Boolean = Constraints(packedValue).hasBoundedWidth

    @JvmStatic
    fun c(packedValue: Long): Boolean = Constraints(packedValue).hasBoundedHeight

    @JvmStatic
    fun h(packedValue: Long): Int = Constraints(packedValue).maxWidth

    @JvmStatic
    fun g(packedValue: Long): Int = Constraints(packedValue).maxHeight
}
