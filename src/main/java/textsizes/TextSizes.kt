package textsizes

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import resources.textSizeResource

/** The dimension resource this id names, as a text size in sp. */
@Composable
fun Int.textDp(): TextUnit = textSizeResource(this)
