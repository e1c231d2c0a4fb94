/*
 * Holds a single button label as a ButtonConfig value.
 */
package app.ui

data class PrimaryButton(val primaryButtonText: String):ButtonConfig
