/*
 * A focus-properties block that maps three optional requesters onto the up, down, left and right
 * targets, with kind choosing the mapping. Each direction tries its listed requesters in order and
 * ends at FocusRequester.Default. A null requester therefore hands that direction back to the
 * normal focus search instead of leaving it unset.
 */
package app.ui.compose3

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

class FocusPropertiesLambda(
    val firstFocus: FocusRequester?,
    val secondFocus: FocusRequester?,
    val thirdFocus: FocusRequester?,
    val kind: Int
) : (FocusProperties) -> Unit {
    override fun invoke(
        p1: FocusProperties
    ) {
        with(p1) {
            when(kind) {
                // Left and up share firstFocus here, so if only firstFocus is set, those two jump
                // to it while down and right use default search.
                0, 2, 4, 6, 11 -> {
                    left = firstFocus ?: FocusRequester.Default
                    up = firstFocus ?: FocusRequester.Default
                    down = secondFocus ?: FocusRequester.Default
                    right = thirdFocus ?: FocusRequester.Default
                }
                // Unlike the first group, up goes to secondFocus and thirdFocus serves both down
                // and right.
                1, 3, 5, 7 -> {
                    left = firstFocus ?: FocusRequester.Default
                    up = secondFocus ?: FocusRequester.Default
                    down = thirdFocus ?: FocusRequester.Default
                    right = thirdFocus ?: FocusRequester.Default
                }
                8 -> {
                    left = firstFocus ?: FocusRequester.Default
                    up = firstFocus ?: FocusRequester.Default
                    down = firstFocus ?: FocusRequester.Default
                    // Right tries secondFocus, then thirdFocus, then firstFocus, so with only
                    // firstFocus set all four directions point at it.
                    right = secondFocus ?: thirdFocus ?: firstFocus ?: FocusRequester.Default
                }
                9 -> {
                    // Here secondFocus stands in on every side. If only secondFocus is set, left
                    // and up fall back to it, and so do down and right.
                    left = (
                        firstFocus ?: secondFocus
                    ) ?: FocusRequester.Default
                    up = (
                        firstFocus ?: secondFocus
                    ) ?: FocusRequester.Default
                    down = thirdFocus ?: secondFocus ?: FocusRequester.Default
                    right = thirdFocus ?: secondFocus ?: FocusRequester.Default
                }
                10 -> {
                    // Left prefers firstFocus while up prefers secondFocus. With both set, left
                    // goes to first and up to second, and thirdFocus is the last fallback for
                    // each.
                    left = (
                        firstFocus
                            ?: secondFocus
                            ?: thirdFocus
                    ) ?: FocusRequester.Default
                    up = (
                        secondFocus
                            ?: firstFocus
                            ?: thirdFocus
                    ) ?: FocusRequester.Default
                    down = thirdFocus ?: FocusRequester.Default
                    right = thirdFocus ?: FocusRequester.Default
                }
                12 -> {
                    left = firstFocus ?: FocusRequester.Default
                    up = firstFocus ?: FocusRequester.Default
                    right = secondFocus ?: FocusRequester.Default
                    down = thirdFocus ?: FocusRequester.Default
                }
                else -> {
                    left = firstFocus ?: FocusRequester.Default
                    right = secondFocus ?: FocusRequester.Default
                    up = secondFocus ?: FocusRequester.Default
                    down = thirdFocus ?: FocusRequester.Default
                }
            }
        }
    }
}
