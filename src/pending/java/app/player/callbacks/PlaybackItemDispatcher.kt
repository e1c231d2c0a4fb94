package app.player.callbacks

// Piece: imports only dispatch uses, called by no line of the tree; waits in src/pending/java.
/*
 import items.ActionItem
 import items.ListItem
 import items.ToggleItem
*/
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
