/*
 * Handles a left or right key in two stages. If a regular event card is focused and its inner
 * selection can still move, it only changes adapter.selectedIndex, refreshes progress visibility
 * and redraws the program recycler. Otherwise focus leaves the grid: left hands it to the content
 * groups fragment, right resets focus in the parent fragment, and both restore the last-focus
 * background. Other key codes change nothing, and every call returns a ViewHolderWrapper around
 * the given view.
 */
package app.peltavio.navigation

import android.view.View
import app.state4.SizedHolder
import app.view2.ViewHolderFactory
import app.view2.ViewHolderWrapper
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.playback.ui.live.peltavio.PeltaVioFragment
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.events.PeltaVioEventsFragment
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.group.PeltaVioContentGroupsFragment
import oneplusone.ui.tv.galrevia.peltavio.adapter.adapters.BackgroundSelectedState
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview

/**
 * Decides where focus goes when it leaves the match center events grid to the left or right.
 */
class PeltaVioKeyHandler(private val fragment: PeltaVioEventsFragment) : ViewHolderFactory {

    private val adapter
        get() = fragment.adapter

    override fun create(keyCode: Int, view: View?): SizedHolder {

        // Non-null only when a focused id exists, matches an item in currentList, and that item is
        // a RegularEventPreview; every other case falls through to leaving the grid.
        val child = adapter.focusedEventId?.let { id ->
            adapter.currentList.find { it.id == id }
        } as? SportEventBasePreview.EventsPeltaVioPreview.RegularEventPreview

        when (keyCode) {
            View.FOCUS_LEFT -> {
                val currentIndex = adapter.selectedIndex
                // For example, selectedIndex 1 moves to 0 and focus stays in the card, while at 0
                // focus leaves.
                if (child != null && currentIndex != 0) {
                    adapter.selectedIndex = 0
                    adapter.updateProgressVisibility()
                    fragment.binding.channelProgramRecycler.invalidate()
                } else {
                    val parent = (fragment.requireParentFragment() as PeltaVioFragment)
                    // The cast throws if no fragment is found under content_groups.
                    parent.childFragmentManager.findFragmentById(R.id.content_groups)
                        .let { it as PeltaVioContentGroupsFragment }
                        .also { it.focusSelectedItem() }
                        .also { (it.requireParentFragment() as PeltaVioFragment).setGroupsFocusable(true) }
                    (fragment.requireParentFragment() as PeltaVioFragment).setGroupsFocusable(false)
                    adapter.setBackgroundState(BackgroundSelectedState.LastFocusState)
                }
            }
            View.FOCUS_RIGHT -> {
                val currentIndex = adapter.selectedIndex
                val container = adapter.focusedView?.findViewById<View>(R.id.match_center_second_preview_container)

                // Right stays in the card only when the focused view holds a visible second
                // preview container, so selectedIndex 0 becomes 1.
                if (child != null && currentIndex != 1 && container != null && container.visibility == View.VISIBLE) {
                    adapter.selectedIndex = 1
                    adapter.updateProgressVisibility()
                    fragment.binding.channelProgramRecycler.invalidate()
                } else {
                    (fragment.requireParentFragment() as PeltaVioFragment).resetFocus()
                    adapter.setBackgroundState(BackgroundSelectedState.LastFocusState)
                    fragment.binding.programChannel.root.setBackgroundResource(R.drawable.bg_match_center_program_channel_lost_focus_state)
                }
            }
        }
        return ViewHolderWrapper(view)
    }

}
