package theme

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/** Sizes of the Compose buttons. */
object ButtonSizes {
    val regular = 48.dp
    /** One option of a settings chooser. */
    val chooserItem = DpSize(320.dp, regular)
}
