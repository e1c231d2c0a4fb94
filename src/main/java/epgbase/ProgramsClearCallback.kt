package epgbase

import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.EPGProgramsFragment

/**
 * Runs once the programs adapter has been emptied: the remembered focus is dropped with the old
 * rows. Kind 1 follows the start of a new load and shows the skeleton until the programs come;
 * kind 2 follows a cancelled load and takes the skeleton away.
 */
class ProgramsClearCallback(
    private val fragment: EPGProgramsFragment,
    private val kind: Int
) : Runnable {

    override fun run() {
        val adapter = fragment.programsAdapter
        adapter.focusedView = null
        adapter.focusedPosition = null
        if (kind == 1) {
            fragment.showSkeleton()
        } else {
            fragment.hideSkeleton()
        }
    }
}
