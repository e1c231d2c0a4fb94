package com.selletix.presentation.tv.playback.ui.live.fragment

/**
 * Function reference used inside onViewCreated
 * for handling a Boolean value.
 */
private class LivePlaybackFragmentOnViewCreated3(
    private val receiver: LivePlaybackFragment
) : kotlin.jvm.functions.Function1<Boolean, Unit> {

    /**
     * The flag is passed through unchanged: true shows the progress bar, false hides it.
     */
    override fun invoke(p0: Boolean) {
        receiver.handleProgressState(p0)
    }
}
