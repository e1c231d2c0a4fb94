/*
 * Holds the texts and result keys for one error dialog.
 */
package app.error.dialog

data class ErrorDialogConfig(
  val title: String,
  val description: String = "",
  val mainButtonText: String,
  val resultOkKey: String,
  val resultCancelKey: String,
)
