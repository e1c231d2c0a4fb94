package peltavio

import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview
import ui.tv.peltavio.SportEventPreviews

/**
 * The match centre content groups' default items: a group with no saved filter starts with the
 * "all" filter of [previews].
 */
class DefaultItemsProvider(private val previews: SportEventPreviews) {

    val defaultFilter: SportEventBasePreview.FilterBasePreview.FilterPreview
        get() = previews.filterPreview
}
