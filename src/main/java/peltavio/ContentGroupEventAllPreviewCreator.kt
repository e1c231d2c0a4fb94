package peltavio

import app.peltavio.ContentGroupsCallback
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollVerticalRecycledView
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.group.PeltaVioContentGroupsFragment
import contracts.OpenMenuContract

/**
 * Opens the side menu when focus leaves the content groups list to the left, as the back button's
 * left key does; the groups list is the list it serves.
 */
class ContentGroupEventAllPreviewCreator(
    private val fragment: PeltaVioContentGroupsFragment,
    val recycler: FastScrollVerticalRecycledView,
) : OpenMenuContract {

    override fun openMenu() {
        ContentGroupsCallback(fragment, 1).invoke()
    }
}
