// The arguments of the general error dialog (app.payment.ui.GeneralErrorDialog), written from its readers: no file of the tree declares them.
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
