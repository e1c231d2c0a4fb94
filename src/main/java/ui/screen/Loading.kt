package ui.screen

/**
 * The package list is being loaded.
 */
data object Loading : PackagesUiState
