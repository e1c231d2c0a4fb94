// Stands in for the arguments of the general error dialog (app.payment.ui.GeneralErrorDialog), which no file of the tree declares.
package app.error

/**
 * What the general error dialog shows: its [title], [message] and the text of its one button
 * ([okButton]); closing it posts an empty result under [resultKey].
 */
data class ErrorArguments(
    val resultKey: String,
    val title: String,
    val message: String,
    val okButton: String,
)
