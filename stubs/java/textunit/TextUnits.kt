// Stands in for Compose's TextUnit internals that Java callers cannot reach: the unit type table and the value of a packed TextUnit.
package textunit

import androidx.compose.ui.unit.TextUnitType

object TextUnits {
    @JvmField
    val unitTypes: Array<TextUnitType> = arrayOf(TextUnitType.Unspecified, TextUnitType.Sp, TextUnitType.Em)

    @JvmStatic
    fun value(packedValue: Long): Float = Float.fromBits((packedValue and 0xffffffffL).toInt())
}
