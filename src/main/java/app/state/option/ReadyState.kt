package app.state.option

import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview

/**
 * Equality and hash use only items, so two states with the same list compare equal whatever filter
 * is selected in it.
 */
internal class ReadyState(
    val items: List<SportEventBasePreview.FilterBasePreview>
) : OptionBase() {

    /**
     * Takes the first selected filter preview; null when none is selected.
     */
    val selectedFilter = items.filterIsInstance<SportEventBasePreview.FilterBasePreview.FilterPreview>()
        .find { it.isSelected }

    // Falls back to the first position when no filter is selected or it is not in items
    val selectedIndex = selectedFilter?.let { filter -> items.indexOf(filter).takeIf { it != -1 } } ?: 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadyState) return false

        return items == other.items
    }

    override fun hashCode(): Int = items.hashCode()

    override fun toString(): String = "Ready(items=$items)"
}
