package textsizes

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.TextUnit

/** The dimension resource this id names, as a text size in sp. */
@Composable
fun Int.textDp(): TextUnit = with(LocalDensity.current) { dimensionResource(this@textDp).toSp() }
