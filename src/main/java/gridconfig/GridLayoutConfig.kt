package gridconfig

import contracts.OpenMenuContract

/**
 * The left-edge handler the player's content grid gives its rows ([kind] 22). The player screen
 * has no side menu, so focus leaving a row to the left stays in the grid.
 */
class GridLayoutConfig(@JvmField val kind: Int) : OpenMenuContract {
    override fun openMenu() {
        // Nothing to open beside the player.
    }
}
