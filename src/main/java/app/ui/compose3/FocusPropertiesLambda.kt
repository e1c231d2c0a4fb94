package app.ui.compose3

import a2.l_2
import a2.r_2

/**
 * Assigns the three focus targets to the four setters i, h, d and f; kind selects which target
 * goes to which setter.
 */
class FocusPropertiesLambda(
    val firstFocus: r_2?,
    val secondFocus: r_2?,
    val thirdFocus: r_2?,
    val kind: Int
) : (l_2) -> Unit {
    override fun invoke(
        p1: l_2
    ) {
        with(p1) {
            when(kind) {
                // Here the first target serves both i and h.
                0, 2, 4, 6, 11 -> {
                    left = firstFocus ?: r_2.Default
                    up = firstFocus ?: r_2.Default
                    down = secondFocus ?: r_2.Default
                    right = thirdFocus ?: r_2.Default
                }
                1, 3, 5, 7 -> {
                    left = firstFocus ?: r_2.Default
                    up = secondFocus ?: r_2.Default
                    down = thirdFocus ?: r_2.Default
                    right = thirdFocus ?: r_2.Default
                }
                // The last fallback chain ends at firstFocus, so f gets a target whenever any of
                // the three is non-null.
                8 -> {
                    left = firstFocus ?: r_2.Default
                    up = firstFocus ?: r_2.Default
                    down = firstFocus ?: r_2.Default
                    right = secondFocus ?: thirdFocus ?: firstFocus ?: r_2.Default
                }
                // Each pair falls back to secondFocus when its preferred target is null.
                9 -> {
                    left = (
                        firstFocus ?: secondFocus
                    ) ?: r_2.Default
                    up = (
                        firstFocus ?: secondFocus
                    ) ?: r_2.Default
                    down = thirdFocus ?: secondFocus ?: r_2.Default
                    right = thirdFocus ?: secondFocus ?: r_2.Default
                }
                // i and h prefer different targets but fall back across all three.
                10 -> {
                    left = (
                        firstFocus
                            ?: secondFocus
                            ?: thirdFocus
                    ) ?: r_2.Default
                    up = (
                        secondFocus
                            ?: firstFocus
                            ?: thirdFocus
                    ) ?: r_2.Default
                    down = thirdFocus ?: r_2.Default
                    right = thirdFocus ?: r_2.Default
                }
                // Same mapping as the first group except that d and f both take the first two...
                // no: f takes secondFocus and d takes thirdFocus.
                12 -> {
                    left = firstFocus ?: r_2.Default
                    up = firstFocus ?: r_2.Default
                    right = secondFocus ?: r_2.Default
                    down = thirdFocus ?: r_2.Default
                }
                else -> {
                    left = firstFocus ?: r_2.Default
                    right = secondFocus ?: r_2.Default
                    up = secondFocus ?: r_2.Default
                    down = thirdFocus ?: r_2.Default
                }
            }
        }
    }
}
