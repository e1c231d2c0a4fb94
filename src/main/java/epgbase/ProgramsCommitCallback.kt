package epgbase

import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.EPGProgramsFragment
import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.LoadingState
import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.ProgramsResponse

/**
 * Runs once a program list is in the programs adapter and lines the list up on the current
 * program without taking focus. Kind 0 follows a new channel's list, whose load it marks as
 * succeeded; kind 1 follows an update that moved the current program, and leaves the list alone
 * while the user is moving focus in it.
 */
class ProgramsCommitCallback(
    private val fragment: EPGProgramsFragment,
    private val programs: ProgramsResponse,
    private val kind: Int
) : Runnable {

    override fun run() {
        if (kind == 0) {
            val model = fragment.viewModel
            model.mutableLoadingState.setValue(LoadingState.SuccessLoading(model.lastChannelId))
        }
        val index = programs.indexCurrentProgram
        if (index < 0) return
        val recycler = fragment.layout.channelProgramRecycler
        if (kind == 1 && recycler.hasFocus()) return
        fragment.programsAdapter.onDayChanged(recycler, index)
    }
}
