// Stands in for Compose material3's IconKt under its minified name: a is Icon over a painter in its compiled form
// (the composer and the changed flags last, the tint as a packed colour).
@file:Suppress("UNCHECKED_CAST")

package x0

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

object u_2 {
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Icon(painter = painter, contentDescription = contentDescription, modifier = modifier, tint = Color(tint.toULong()))
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
