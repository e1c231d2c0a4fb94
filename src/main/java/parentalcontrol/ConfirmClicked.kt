package parentalcontrol

/**
 * Event sent when the entered password is submitted.
 */
data object ConfirmClicked : ParentalControlEvent
