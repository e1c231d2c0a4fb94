/*
 * Rebuilds the list items, passing the received events as the mapper's second argument and an
 * empty third, then pushes them through updateItems. Nothing happens when resolveEntry gives null;
 * otherwise a null events list throws.
 */
package app.peltavio.navigation

import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.events.PeltaVioEventsViewModel

class ListAppendUpdater(
    private val viewModel: PeltaVioEventsViewModel,
    private val channelFilter: String?
) : (List<*>?) -> Unit {

    override fun invoke(events: List<*>?) {
        val result = viewModel.stateFlow.value.resolveEntry()

        result?.also {
            val peltaVioItems = viewModel.uiMapper.map(
                result.items,
                events!!,
                emptyList(),
                viewModel.hasRegularEvents() != true,
                channelFilter
            )
            viewModel.updateItems(peltaVioItems, null, null, null, false)
        }
    }
}
