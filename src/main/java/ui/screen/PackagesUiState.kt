package ui.screen

/**
 * State of the package-list screen: loading, or the loaded packages (Success).
 */
interface PackagesUiState
