/*
 * Computes the range of the page just before the last used one. Its start is the sum of pageSize
 * over every earlier page and its length is that page's size. For example, a last used page of 3
 * gives start pageSize(0)+pageSize(1) and length pageSize(2).
 */
package com.selletix.presentation.tv.playback.ui.live.peltavio

import com.ixdezo.tv.util.pagination.PaginationRange
import pager.EventsPager

private class DownloadPreviousPageStep2(
    private val receiver: EventsPager,
) : () -> PaginationRange {
    override fun invoke(): PaginationRange {
        var sequenceStart = 0
        val lastUsedPageNumber = receiver.lastUsedPageNumber
        if (lastUsedPageNumber >= 2) {
            for (i in 0 until lastUsedPageNumber - 1) {
                sequenceStart += receiver.pageSize(i)
            }
        }
        val sizePreviousPage = receiver.pageSize(receiver.lastUsedPageNumber - 1)
        return PaginationRange(sequenceStart, sizePreviousPage)
    }
}
