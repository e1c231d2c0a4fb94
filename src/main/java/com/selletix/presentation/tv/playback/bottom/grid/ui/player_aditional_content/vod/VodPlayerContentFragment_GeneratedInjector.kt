package com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.vod

/**
 * The component side of the fragment's injection: Hilt_VodPlayerContentFragment casts the
 * generated component to it.
 */
interface VodPlayerContentFragment_GeneratedInjector {
    fun injectVodPlayerContentFragment(fragment: VodPlayerContentFragment)
}
