// Stands in for Compose's TextUnit under its minified name (b rawType, c value), on the packed value.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package r3

import androidx.compose.ui.unit.TextUnit

object n_2 {
    @JvmStatic
    fun b(packedValue: Long): Long = TextUnit(packedValue).rawType

    @JvmStatic
    fun c(packedValue: Long): Float = TextUnit(packedValue).value
}
