// Stands in for Alignment.Companion under its minified name (A TopStart, F Center, K Bottom, L CenterVertically, M Start, N CenterHorizontally, O End).
package v1

import androidx.compose.ui.Alignment

object b_2 {
    @JvmField
    val A: Alignment = Alignment.TopStart

    @JvmField
    val F: Alignment = Alignment.Center

    @JvmField
    val K: Alignment.Vertical = Alignment.Bottom

    @JvmField
    val L: Alignment.Vertical = Alignment.CenterVertically

    @JvmField
    val M: Alignment.Horizontal = Alignment.Start

    @JvmField
    val N: Alignment.Horizontal = Alignment.CenterHorizontally

    @JvmField
    val O: Alignment.Horizontal = Alignment.End
}
