/*
 * Follows the append flow, but the received events go in as the mapper's third argument with an
 * empty second. Nothing happens when resolveEntry gives null; otherwise a null events list throws.
 */
package app.peltavio.navigation

import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.events.PeltaVioEventsViewModel

class ListReplaceUpdater(
    private val viewModel: PeltaVioEventsViewModel,
    private val channelFilter: String?
) : (List<*>?) -> Unit {

    override fun invoke(events: List<*>?) {
        val result = viewModel.stateFlow.value.resolveEntry()

        result?.also {
            val peltaVioItems = viewModel.uiMapper.map(
                result.items,
                emptyList(),
                events!!,
                viewModel.hasRegularEvents() != true,
                channelFilter
            )
            viewModel.updateItems(peltaVioItems, null, null, null, false)
        }
    }
}
