// Stands in for Compose's Arrangement under its minified name (a Start, b Top).
package f0

import androidx.compose.foundation.layout.Arrangement

object h_2 {
    @JvmField
    val a: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val b: Arrangement.Vertical = Arrangement.Top
}
