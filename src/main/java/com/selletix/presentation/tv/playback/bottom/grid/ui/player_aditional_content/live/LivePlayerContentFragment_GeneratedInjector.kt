package com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.live

/**
 * The component side of the fragment's injection: Hilt_LivePlayerContentFragment casts the
 * generated component to it.
 */
interface LivePlayerContentFragment_GeneratedInjector {
    fun injectLivePlayerContentFragment(fragment: LivePlayerContentFragment)
}
