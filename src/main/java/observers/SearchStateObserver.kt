package observers

import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.EPGProgramsFragment

/**
 * Follows whether the search is shown over the EPG (kind 27: the programs screen's): while it is,
 * the programs column's selection frame takes its lost-focus look.
 */
class SearchStateObserver(private val fragment: EPGProgramsFragment, private val kind: Int) : (Boolean) -> Unit {

    override fun invoke(isShowing: Boolean) {
        if (isShowing) {
            fragment.clearFocusBackgrounds()
        }
    }
}
