package visibility

/** Tells whether the player's controls are on screen. */
interface ControlsVisibilityProvider {
    fun areControlsVisible(): Boolean
}
