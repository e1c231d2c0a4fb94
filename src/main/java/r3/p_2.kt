// Stands in for Compose's Velocity under its minified name (b x, c y, f toString), on the packed value.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package r3

import androidx.compose.ui.unit.Velocity

object p_2 {
    @JvmStatic
    fun b(packedValue: Long): Float = Velocity(packedValue).x

    @JvmStatic
    fun c(packedValue: Long): Float = Velocity(packedValue).y

    @JvmStatic
    fun f(packedValue: Long): String = Velocity(packedValue).toString()
}
