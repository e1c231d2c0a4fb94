package theme

import androidx.compose.ui.unit.dp

/** Sizes of the Compose input screens. */
object Sizes {
    val inputMinWidth = 400.dp
}
