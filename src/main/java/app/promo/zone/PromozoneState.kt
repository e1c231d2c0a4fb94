/*
 * Promo zone UI state: dot indicator position and button text, with an empty default.
 */
package app.promo.zone

data class PromozoneState(
    val dotsPosition: Int,
    val buttonText : String
) {
    companion object {
        val EMPTY = PromozoneState(
            dotsPosition = 0,
            buttonText = ""
        )
    }
}
