// Stands in for an R8 outline under its minified name: h creates a MutableInteractionSource and stores it in the
// composer's current remember slot, as `remember { MutableInteractionSource() }` compiles.
package w6

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

object s_2 {
    @JvmStatic
    fun h(composer: Composer): MutableInteractionSource =
        MutableInteractionSource().also { composer.updateRememberedValue(it) }
}
