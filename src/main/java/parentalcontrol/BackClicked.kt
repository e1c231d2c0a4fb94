package parentalcontrol

/**
 * Event sent when the back button of the screen is pressed.
 */
data object BackClicked : ParentalControlEvent
