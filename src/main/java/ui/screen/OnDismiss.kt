package ui.screen

/**
 * Event sent when the package-list screen is dismissed.
 */
data object OnDismiss : PackagesEvent()
