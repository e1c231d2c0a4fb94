package com.ixdezo.tv.ui.main.showmore

import kotlinx.coroutines.delay

internal suspend fun ShowMoreItemRangeInserted(position: Int, fragment: ShowMoreAssetsFragment) {
        // Waits 200 ms; loading ends (the skeleton goes) only when the insert brought rows.
        delay(200L)
        if (position > 0) {
            fragment.hideLoading()
        }
    }
