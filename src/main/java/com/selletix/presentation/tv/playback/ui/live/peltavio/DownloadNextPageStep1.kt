/*
 * Tells whether the given pager has already loaded its last page.
 */
package com.selletix.presentation.tv.playback.ui.live.peltavio

import pager.EventsPager

private class DownloadNextPageStep1(
    private val receiver: EventsPager,
) : () -> Boolean {
    override fun invoke() = receiver.isLastPageLoaded()
}
