package com.selletix.presentation.tv.playback.ui.live.epg.grid.channels

import adaptercallbacks.CallbackDelegate

/**
 * Supplies a fresh callback delegate each time it is invoked, bound to this fragment and its
 * navigation delegate.
 */
class AdapterCallbackDelegateProvider(
    val fragment: EPGChannelsFragment
) : Function0<CallbackDelegate> {
    
    override fun invoke(): CallbackDelegate {
        // Reading the lateinit factory fails fast when it has not been injected yet
        fragment.adapterCallbackDelegateFactory
        // The navigation delegate is passed as a property reference, so it is read when used
        // rather than now.
        return CallbackDelegate(fragment::navigationDelegate, fragment)
    }
}
