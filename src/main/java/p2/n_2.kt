// Stands in for Compose's PointerId helpers under their minified name (j toString).
package p2

import androidx.compose.ui.input.pointer.PointerId

object n_2 {
    @JvmStatic
    fun j(value: Long): String = PointerId(value).toString()
}
