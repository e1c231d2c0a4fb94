package oneplusone.ui.tv.sportarea.matchcenter.grid.holders.events

import android.view.View

/**
 * Views of a sport event card: the card container and the border drawn around it when selected.
 */
class SportEventItemBinding(
    val root: View,
    val container: View,
    val selectionBorder: View
)
