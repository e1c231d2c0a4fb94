package dimens

import androidx.compose.ui.unit.dp

/** Corner radii of the subscription screens' buttons and QR code image. */
object Corners {
    val buttonRadius = 8.dp
    val smallRadius = 4.dp
}
