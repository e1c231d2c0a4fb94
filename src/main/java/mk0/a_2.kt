// Stands in for the R8-merged Kotlin math helpers under this minified name (D rounds a float to the nearest int).
package mk0

import kotlin.math.roundToInt

object a_2 {
    @JvmStatic
    fun D(value: Float): Int = value.roundToInt()
}
