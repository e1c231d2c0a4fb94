package app.player.actions

/**
 * What a player control button does when clicked; the player screen tells the buttons apart by
 * the type of their action (or by type, where the action gives one).
 */
abstract class ClickAction(val type: Int = 0)

/** Jumps to the next episode; isEnabled is the button's state when the action was built. */
data class NextSeriesClickAction(val isEnabled: Boolean) : ClickAction()

/** Jumps to the previous episode; isEnabled is the button's state when the action was built. */
data class PreviousSeriesClickAction(val isEnabled: Boolean) : ClickAction()

/** Skips the intro of the episode. */
class SkipIntroClickAction : ClickAction(), controlactions.ControlAction {
    override fun toString() = "SkipIntroClickAction"
}

/** Opens the offer to watch without ads. */
class TiredOfAdsClickAction : ClickAction() {
    override fun toString() = "TiredOfAdsClickAction"
}

/** Closes the offer to watch without ads. */
class TiredOfAdsCloseClickAction : ClickAction() {
    override fun toString() = "TiredOfAdsCloseClickAction"
}
