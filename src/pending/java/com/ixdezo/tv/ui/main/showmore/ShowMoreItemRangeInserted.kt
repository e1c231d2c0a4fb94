package com.ixdezo.tv.ui.main.showmore

import kotlinx.coroutines.delay

internal suspend fun ShowMoreItemRangeInserted(position: Int, fragment: ShowMoreAssetsFragment) {
        // Waits 200 ms; the skeleton is hidden only when the inserted range starts after position
        // 0.
        delay(200L)
        if (position > 0) {
            fragment.skeletonScreen.hide()
        }
    }
