package app.player.callbacks

import com.selletix.presentation.tv.playback.ui.base.player.AbstractPlaybackFragment
import controlactions.ControlAction
// Piece: imports only dispatch uses, called by no line of the tree; waits in src/pending/java.
/*
 import items.ActionItem
 import items.ListItem
 import items.ToggleItem
*/

class PlaybackItemDispatcher(val player: AbstractPlaybackFragment<*, *>) {
// Piece: dispatch (list items), called by no line of the tree; waits in src/pending/java.
/*
    /**
     * Items that are neither toggles nor actions are ignored.
     */
    fun dispatch(item: ListItem) {
        when (item) {
            is ToggleItem -> {
                // Only checked toggles are forwarded; unchecked or null state is ignored.
                if (item.isChecked() == true) {
                    player.onToggleItemClicked(item)
                }
            }
            is ActionItem -> {
                player.onActionItemClicked(item)
            }
        }
    }
*/

    // A control button's action goes to the player screen's control handler.
    fun onAction(action: ControlAction) {
        player.handleControlAction(action)
    }
}
