// Stands in for the app's missing enum of a progress button's state.
package com.selletix.presentation.tv.core.recycler.view.core.button

/** IDLE takes clicks, IN_PROGRESS shows the spinner and blocks clicks, DISABLED blocks everything. */
enum class ProgressButtonState {
    IDLE,
    IN_PROGRESS,
    DISABLED,
}
