package app.peltavio.navigation

import com.selletix.presentation.tv.playback.ui.live.peltavio.PeltaVioFragment
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.events.PeltaVioEventsFragment
import contracts.OpenMenuContract

/**
 * Opens the match center's menu when focus leaves the events list to the left and no view takes
 * it: the parent screen moves to its menu state.
 */
class EventsMenuOpener(private val fragment: PeltaVioEventsFragment) : OpenMenuContract {

    override fun openMenu() {
        (fragment.requireParentFragment() as PeltaVioFragment).toggleMenu(false)
    }
}
