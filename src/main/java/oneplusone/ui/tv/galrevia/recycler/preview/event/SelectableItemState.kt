package oneplusone.ui.tv.galrevia.recycler.preview.event

/** Selection state of an item in a selectable row: chosen now, chosen before, or not chosen. */
enum class SelectableItemState {
    SELECTED,
    LAST_SELECTED,
    UNSELECTED
}
