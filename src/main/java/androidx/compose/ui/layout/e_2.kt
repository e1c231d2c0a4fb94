// Stands in for Compose UI's LayoutKt under a minified name: a is MultiMeasureLayout in its compiled form (the
// content as its compiled lambda, the composer and the changed flags last), which ConstraintLayout lays out with.
@file:Suppress("UNCHECKED_CAST", "DEPRECATION")

package androidx.compose.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object e_2 {
    @JvmStatic
    fun a(modifier: Modifier, content: Function2<Composer, Int, Any?>, measurePolicy: MeasurePolicy, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            MultiMeasureLayout(modifier, content as @Composable () -> Unit, measurePolicy)
        }
        (block as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
