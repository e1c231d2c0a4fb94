package com.ixdezo.tv.ui.details.assetDetails.more_info

import androidx.compose.ui.unit.dp

/** Sizes of the more-info screen: the scrollbar track's height and the width of an info row's text. */
object MoreInfoSizes {
    val scrollbarHeight = 120.dp
    val infoWidth = 400.dp
}
