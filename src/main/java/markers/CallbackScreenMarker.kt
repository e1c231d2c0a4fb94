package markers

/**
 * How the screen of a subscription callback is shown: as a dialog or as a full screen.
 */
sealed interface CallbackScreenMarker
