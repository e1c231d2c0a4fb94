package parentalcontrol

/**
 * Event sent when the screen is closed without entering the password.
 */
data object CloseClicked : ParentalControlEvent
