/*
 * Holds the labels of two buttons as one ButtonConfig value.
 */
package app.ui

data class PrimaryAndSecondaryButtons(
    val primaryButtonText: String,
    val secondaryButtonText: String
):ButtonConfig
