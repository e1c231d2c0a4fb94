// Stands in for Composer.Companion under its minified name (a the Empty marker).
package e1

import androidx.compose.runtime.Composer

object h_2 {
    @JvmField
    val a: Any = Composer.Empty
}
