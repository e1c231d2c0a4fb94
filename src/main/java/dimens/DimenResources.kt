package dimens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

/** The dimension resource this id names, in dp. */
@Composable
fun Int.dimen(): Dp = dimensionResource(this)
