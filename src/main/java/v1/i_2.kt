// Stands in for Modifier.Companion under its minified name (a the empty Modifier).
package v1

import androidx.compose.ui.Modifier

object i_2 {
    @JvmField
    val a: Modifier = Modifier
}
