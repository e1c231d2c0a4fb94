package oneplusone.ui.tv.sportarea.matchcenter.grid.events.adapter

import android.graphics.drawable.Drawable

/**
 * Implemented by an events selection decoration: the background an event frame gets when it is
 * not selected.
 */
interface EventsSelectionDecorator {
    val unselectedBackground: Drawable?
}
