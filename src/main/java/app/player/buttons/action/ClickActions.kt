package app.player.buttons.action

import app.player.actions.ClickAction

/** Jumps back to the live edge; isEnabled is the button's state when the action was built. The live screen takes it as it is. */
data class BackToLiveClickAction(val isEnabled: Boolean) : ClickAction(), controlactions.ControlAction

/** Opens the EPG; isEnabled is the button's state when the action was built. */
data class EpgClickAction(val isEnabled: Boolean) : ClickAction()

/** Adds to or removes from the favourites; both flags are the button's state when the action was built. */
data class FavoritesClickAction(val isEnabled: Boolean, val isFavourite: Boolean) : ClickAction()

/** Opens the player settings; isEnabled is the button's state when the action was built. */
data class SettingsClickAction(val isEnabled: Boolean) : ClickAction()

/**
 * Restarts the programme (or the movie) from its start; isEnabled is the button's state when the action was built. The
 * player screens take it as it is (no control action of the live screen names a start over).
 */
data class StartOverClickAction(val isEnabled: Boolean) : ClickAction(), controlactions.ControlAction
