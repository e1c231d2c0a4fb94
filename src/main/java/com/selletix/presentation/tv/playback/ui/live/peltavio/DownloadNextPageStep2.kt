/*
 * Exposes the pager's next page range as a no-argument function for fetching the following page.
 */
package com.selletix.presentation.tv.playback.ui.live.peltavio

import com.ixdezo.tv.util.pagination.PaginationRange
import pager.EventsPager

private class DownloadNextPageStep2(
    private val receiver: EventsPager,
) : () -> PaginationRange {
    override fun invoke(): PaginationRange =
        receiver.nextPageRange()
}
