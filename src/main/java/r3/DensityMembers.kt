// Stands in for the minified members of Compose's Density (O fontScale, R Dp toPx, I toDp, s TextUnit toDp), Dp values as plain floats.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package r3

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

fun Density.O(): Float = fontScale

fun Density.R(dp: Float): Float = Dp(dp).toPx()

fun Density.I(px: Float): Float = px.toDp().value

fun Density.s(sp: Long): Float = TextUnit(sp).toDp().value
