// Stands in for Compose UI's TestTagKt under its minified name (A testTag).
package w2

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

object p0_2 {
    @JvmStatic
    fun A(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}
