package eventsgrid

import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.events.PeltaVioEventsFragment
import eventsstate.LoadingContent
import ui.tv.peltavio.ChangeResults

/**
 * The events list's preloader callbacks: kind 1 loads the next page of the shown content group,
 * kind 2 tells whether a load is running.
 */
class PeltaVioEventsCallbacks(private val fragment: PeltaVioEventsFragment, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        val viewModel = fragment.viewModel
        return when (kind) {
            1 -> viewModel.loadEvents(ChangeResults(null, viewModel.eventsSource.state), 0L)
            else -> viewModel.stateFlow.value is LoadingContent
        }
    }
}
