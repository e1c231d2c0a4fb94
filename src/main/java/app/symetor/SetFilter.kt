package app.symetor

import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.filters.PeltaVioFiltersViewModel
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview.FilterBasePreview.FilterPreview
import ui.tv.peltavio.PeltaVioState

/** The state with [filter] as its one selected filter; a missing state stays missing. */
@Suppress("UnusedReceiverParameter")
fun PeltaVioFiltersViewModel.setFilter(state: PeltaVioState?, filter: FilterPreview): PeltaVioState? =
    state?.copy(filters = state.filters?.map { it.copy(isSelected = it.id == filter.id) })
