package parentalcontrol

// Stands in for the parent of the parental control events (OnPasswordChanged) that no file of the tree declares.
sealed interface ParentalControlEvent
