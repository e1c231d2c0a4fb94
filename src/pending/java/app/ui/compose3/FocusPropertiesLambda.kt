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
                    i(firstFocus)
                    h(firstFocus)
                    d(secondFocus)
                    f(thirdFocus)
                }
                1, 3, 5, 7 -> {
                    i(firstFocus)
                    h(secondFocus)
                    d(thirdFocus)
                    f(thirdFocus)
                }
                // The last fallback chain ends at firstFocus, so f gets a target whenever any of
                // the three is non-null.
                8 -> {
                    i(firstFocus)
                    h(firstFocus)
                    d(firstFocus)
                    f(secondFocus ?: thirdFocus ?: firstFocus)
                }
                // Each pair falls back to secondFocus when its preferred target is null.
                9 -> {
                    i(
                        firstFocus ?: secondFocus
                    )
                    h(
                        firstFocus ?: secondFocus
                    )
                    d(thirdFocus ?: secondFocus)
                    f(thirdFocus ?: secondFocus)
                }
                // i and h prefer different targets but fall back across all three.
                10 -> {
                    i(
                        firstFocus
                            ?: secondFocus
                            ?: thirdFocus
                    )
                    h(
                        secondFocus
                            ?: firstFocus
                            ?: thirdFocus
                    )
                    d(thirdFocus)
                    f(thirdFocus)
                }
                // Same mapping as the first group except that d and f both take the first two...
                // no: f takes secondFocus and d takes thirdFocus.
                12 -> {
                    i(firstFocus)
                    h(firstFocus)
                    f(secondFocus)
                    d(thirdFocus)
                }
                else -> {
                    i(firstFocus)
                    f(secondFocus)
                    h(secondFocus)
                    d(thirdFocus)
                }
            }
        }
    }
}
