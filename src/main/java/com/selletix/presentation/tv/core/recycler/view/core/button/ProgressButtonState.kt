// Stands in for the app's progress button state, written from its callers (ProgressButtonView, the compose buttons).
package com.selletix.presentation.tv.core.recycler.view.core.button

enum class ProgressButtonState {
    IDLE,
    IN_PROGRESS,
    DISABLED,
}
