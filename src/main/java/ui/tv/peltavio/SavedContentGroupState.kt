package ui.tv.peltavio

import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview

/**
 * A data class to keep content group state saved.
 *
 * @property lastSelectedItem last selected item
 * @property lastSelectedFilter last selected filter
 */
data class SavedContentGroupState(
    val lastSelectedItem: SportEventBasePreview.EventsPeltaVioPreview?,
    val lastSelectedFilter: SportEventBasePreview.FilterBasePreview.FilterPreview?
)
