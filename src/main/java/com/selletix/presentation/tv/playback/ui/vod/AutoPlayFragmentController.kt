package com.selletix.presentation.tv.playback.ui.vod

/** The player screen's side of the next movie's autoplay: it shows or hides AutoPlayNextMovieFragment over the player. */
interface AutoPlayFragmentController {
    fun showAutoPlay()
    fun hideAutoPlay()
    /** Its countdown (StartAutoPlayEvent): the first related title takes focus and the next-movie button fills. */
    fun startAutoPlay()
}
