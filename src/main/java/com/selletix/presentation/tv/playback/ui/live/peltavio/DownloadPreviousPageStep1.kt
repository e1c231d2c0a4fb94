/*
 * Returns true when the first page is loaded or the first loaded page equals the initial page.
 */
package com.selletix.presentation.tv.playback.ui.live.peltavio

import pager.EventsPager

private class DownloadPreviousPageStep1(
    private val receiver: EventsPager,
) : () -> Boolean {
    override fun invoke() = receiver.isFirstPageLoaded || receiver.firstLoadedPage == receiver.initialPage
}
