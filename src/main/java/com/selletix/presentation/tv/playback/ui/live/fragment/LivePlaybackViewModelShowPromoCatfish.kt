/*
 * Loads the promo catfish banner, then emits promoCatfish on channelEvents only if it is non-null
 * after that call.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

internal class LivePlaybackViewModelShowPromoCatfish(
    private val viewModel: LivePlaybackViewModel
) {
    suspend fun run() {
        viewModel.getPromoCatfishBanner()
        viewModel.promoCatfish?.let {
            viewModel.channelEvents.emit(it)
        }
    }
}
