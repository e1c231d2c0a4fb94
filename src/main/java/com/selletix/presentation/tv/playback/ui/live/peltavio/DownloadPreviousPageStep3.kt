/*
 * Hands both integer arguments unchanged to the pager's onPageDownloaded as a two-argument
 * function.
 */
package com.selletix.presentation.tv.playback.ui.live.peltavio

import pager.EventsPager

@Suppress("MagicNumber")
private class DownloadPreviousPageStep3(
    private val receiver: EventsPager,
) : (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) {
        receiver.onPageDownloaded(p1, p2)
    }
}
