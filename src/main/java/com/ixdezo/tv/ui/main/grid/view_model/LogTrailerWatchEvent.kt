package com.ixdezo.tv.ui.main.grid.view_model

import app.util.ListUtils
import app.vast.model.VastPairData

/**
 * State is always "autoplay"; trailers watched any other way are not told apart here.
 */
internal fun GridViewModel.logTrailerWatchEvent(assetId: String) {
    analyticsManager.logEvent(
        VastPairData(
            "trailer_watch",
            Pair("asset_id", assetId),
            ListUtils.singletonList(Pair("state", "autoplay")),
            3
        )
    )
}
