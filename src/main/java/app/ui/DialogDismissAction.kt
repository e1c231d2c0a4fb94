package app.ui

/**
 * Progress config of an info screen that shows no loading indicator.
 */
data object DialogDismissAction : Selectable2
