package theme

import androidx.compose.ui.unit.dp

/** Sizes of the Compose buttons. */
object ButtonSizes {
    val regular = 48.dp
}
