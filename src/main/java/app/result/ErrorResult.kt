/*
 * Failure case of QrResult with a title and description; toString prints as Error(...).
 */
package app.result

data class ErrorResult(
    val title: String,
    val description: String,
) : QrResult {

    override fun toString(): String = "Error(title=$title, description=$description)"
}
