package app.ui

/**
 * Icon config of an info screen that draws no icon (the screen draws one only for an [Icon]).
 */
data object NoIcon : Displayable
