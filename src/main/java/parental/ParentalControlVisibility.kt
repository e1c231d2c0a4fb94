package parental

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the parental-control PIN screen is on screen, shared through the application component:
 * the screen (ParentalControlFragment) sets it while it is started, and the player screens
 * (AbstractPlaybackFragment) pause playback while it is true.
 */
class ParentalControlVisibility {
    val isVisible = MutableStateFlow(false)
}
