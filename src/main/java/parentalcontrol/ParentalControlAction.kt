package parentalcontrol

// Stands in for the parent of the parental control actions (Confirmed) that no file of the tree declares.
sealed interface ParentalControlAction {
    data object NavigateBack : ParentalControlAction

    data object CloseScreen : ParentalControlAction
}
