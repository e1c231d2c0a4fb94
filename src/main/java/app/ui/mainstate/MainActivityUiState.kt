/*
 * Main activity UI state: a loading flag, false by default, plus app-update state.
 */
package app.ui.mainstate

import app.update.AppUpdateState

data class MainActivityUiState(
    val isLoading: Boolean = false,
    val appUpdateState: AppUpdateState
)
