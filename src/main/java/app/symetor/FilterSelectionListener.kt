package app.symetor

import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview.FilterBasePreview.FilterPreview

/** Told when a filter of the match center's filter list is clicked. */
interface FilterSelectionListener {

    fun onFilterClick(filter: FilterPreview)
}
