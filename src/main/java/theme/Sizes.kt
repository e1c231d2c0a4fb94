package theme

import androidx.compose.ui.unit.dp

/** Sizes of the Compose input screens. */
object Sizes {
    val inputMinWidth = 400.dp
    val fieldWidth = 400.dp
    val screenHorizontal = 48.dp
}
