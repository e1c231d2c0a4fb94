// Stands in for Compose's Offset helpers under their minified name (b packed equality, h toString).
package b2

import androidx.compose.ui.geometry.Offset

object b_2 {
    @JvmStatic
    fun b(packedValue: Long, other: Long): Boolean = Offset(packedValue) == Offset(other)

    @JvmStatic
    fun h(packedValue: Long): String = Offset(packedValue).toString()
}
