package playeritems

/**
 * An item of the player screen as `AbstractPlaybackFragment.onItemSelected` receives it; no file calls a member
 * of it.
 */
class PlayerItem
