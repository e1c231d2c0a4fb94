package dimens

import androidx.compose.ui.unit.dp

/** Size of the round back icon of the subscription screens, and its corner radius in percent. */
val backIconSize = 48.dp
const val backIconCornerPercent = 50
