package app.hashing

import app.state3.SelectedChannel

/** The channel the live player has selected; null until the first selection. */
class SelectionState {
    var currentSelection: SelectedChannel? = null
}
