/*
 * Pairs a button label with the callback run when it is pressed.
 */
package app.replenishment

data class ActionButtonUi(val title: String, val action: () -> Unit)
