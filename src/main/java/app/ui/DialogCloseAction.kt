package app.ui

/**
 * Background config of an info screen that draws no background image.
 */
data object DialogCloseAction : BackgroundConfig
