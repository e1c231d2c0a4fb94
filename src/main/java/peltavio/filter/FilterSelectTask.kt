/*
 * Selects a filter in PeltaVioFiltersFragment in two steps chosen by mode. The constructor taking
 * the fragment first builds mode 0, whose run() only posts a mode-1 copy onto
 * programsDaysRecycler. The constructor taking the filters first builds mode 1, which looks up the
 * selected filter's position and hands it to the fragment's adapter.
 */
package peltavio.filter

import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.filters.PeltaVioFiltersFragment
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview

class FilterSelectTask private constructor(
    val mode: Int,
    val fragment: PeltaVioFiltersFragment,
    val filters: List<SportEventBasePreview.FilterBasePreview>,
    val selectedFilterPreview: SportEventBasePreview.FilterBasePreview.FilterPreview?
) : Runnable {

    constructor(
        fragment: PeltaVioFiltersFragment,
        filters: List<SportEventBasePreview.FilterBasePreview>,
        selectedFilterPreview: SportEventBasePreview.FilterBasePreview.FilterPreview?
    ) : this(0, fragment, filters, selectedFilterPreview)

    constructor(
        filters: List<SportEventBasePreview.FilterBasePreview>,
        fragment: PeltaVioFiltersFragment,
        selectedFilterPreview: SportEventBasePreview.FilterBasePreview.FilterPreview?
    ) : this(1, fragment, filters, selectedFilterPreview)

    override fun run() {
        when (mode) {
            0 -> {
                // Defer the selection until the list has been laid out
                fragment.layout.programsDaysRecycler.post(
                    FilterSelectTask(filters, fragment, selectedFilterPreview)
                )
            }
            else -> {
                // indexOfFirst gives -1 when no id matches; with a null selectedFilterPreview it
                // matches only a filter whose own id is null.
                val index = filters.indexOfFirst {
                    it.id == selectedFilterPreview?.id
                }

                // Both adapter fields are set together, so the position and the id always describe
                // the same selection.
                fragment.adapter.pendingFocusPosition = index
                fragment.adapter.focusedEventId = selectedFilterPreview?.id
            }
        }
    }
}
