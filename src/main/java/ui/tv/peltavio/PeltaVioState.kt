/*
 * Pairs currentCGId with a filter list; findSelectedFilter returns the first filter flagged
 * isSelected, or null when the list is null or none is flagged.
 */
package ui.tv.peltavio

import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview

data class PeltaVioState(
    val currentCGId: String?,
    val filters: List<SportEventBasePreview.FilterBasePreview.FilterPreview>?
) {
    fun findSelectedFilter(): SportEventBasePreview.FilterBasePreview.FilterPreview? {
        return filters?.firstOrNull { it.isSelected }
    }
}
