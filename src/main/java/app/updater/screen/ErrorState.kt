/*
 * Common sealed base for the updater screen's error states.
 */
package app.updater.screen

/**
 * Being sealed, its subclasses must sit in this package and module.
 */
sealed class ErrorState : ScreenState()
