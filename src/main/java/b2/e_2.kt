// Stands in for Compose's Size under its minified name (d width, b height), on the packed value.
package b2

import androidx.compose.ui.geometry.Size

object e_2 {
    @JvmStatic
    fun d(packedValue: Long): Float = Size(packedValue).width

    @JvmStatic
    fun b(packedValue: Long): Float = Size(packedValue).height
}
