package controlactions

/** The action bound to a player control button, handed to the player screen when it is clicked. */
interface ControlAction

/** The base player fragment's name for a control button action. */
typealias PlaybackControlAction = ControlAction

/** The play/pause button: asks for play or for pause. */
sealed interface PlayPauseAction : ControlAction

/** The live player's name for the play/pause button action. */
typealias PlayPauseControlAction = PlayPauseAction

object PlayRequested : PlayPauseAction

object PauseRequested : PlayPauseAction

object ShowEpgControlAction : ControlAction

/** The favourite button; isFavorite is the channel's state before the click. */
data class FavoriteControlAction(val isFavorite: Boolean) : ControlAction

object SpeedDownControlAction : ControlAction

object SpeedUpControlAction : ControlAction

object SettingsControlAction : ControlAction

object AdsTierControlAction : ControlAction

object CloseTierUpsellControlAction : ControlAction

/** The back-to-live button; isLive tells whether playback is already at the live edge. */
data class LiveAction(val isLive: Boolean) : ControlAction
