package app.ui.compose3

import a2.l_2
import a2.r_2

/**
 * Assigns each direction to its own setter; kind is stored but never read here.
 */
class FocusOrderLambda(
    val upFocus: r_2?,
    val downFocus: r_2?,
    val leftFocus: r_2?,
    val rightFocus: r_2?,
    val kind: Int
) : (l_2) -> Unit {
    override fun invoke(
        p1: l_2
    ) {
        with(p1) {
            up = upFocus ?: r_2.Default
            down = downFocus ?: r_2.Default
            left = (
                leftFocus ?: r_2.Default
            )
            right = rightFocus ?: r_2.Default
        }
    }
}
