/*
 * Sends a trailer_watch analytics event for the given asset id, always tagged with state autoplay,
 * in the same form as the banner view event.
 */
package com.ixdezo.tv.ui.main.grid.view_model

import app.vast.model.VastPairData

internal fun GridViewModel.logTrailerWatchEvent(assetId: String) {
    analyticsManager.logEvent(
        VastPairData(
            "trailer_watch",
            Pair("asset_id", assetId),
            listOf(Pair("state", "autoplay")),
            3
        )
    )
}
