/*
 * Sets directional focus moves inside a Compose focusProperties block. invoke receives the
 * FocusProperties and assigns each of the four directions to either nextTarget or previousTarget,
 * with id picking the pattern. Ids 8 and 9 have their own patterns. Every other id, including 0
 * through 7, sends left and up to nextTarget, and down and right to previousTarget.
 */
package app.compose.layout

import androidx.compose.ui.focus.FocusRequester

class FocusPropertiesBlock(
    @JvmField val nextTarget: FocusRequester,
    @JvmField val previousTarget: FocusRequester,
    @JvmField val id: Int
) : Function1<Any?, Any?> {
    /**
     * The cast throws ClassCastException if the argument is not a FocusProperties. Each branch
     * writes all four directions, so nothing set earlier in the same block survives for left, up,
     * down or right.
     */
    override fun invoke(p1: Any?): Any? {
        val focusProperties = p1 as androidx.compose.ui.focus.FocusProperties
        when (id) {
            0 -> {
                focusProperties.left = nextTarget
                focusProperties.up = nextTarget
                focusProperties.down = previousTarget
                focusProperties.right = previousTarget
            }

            1 -> {
                focusProperties.left = nextTarget
                focusProperties.up = nextTarget
                focusProperties.down = previousTarget
                focusProperties.right = previousTarget
            }

            2 -> {
                focusProperties.left = nextTarget
                focusProperties.up = nextTarget
                focusProperties.down = previousTarget
                focusProperties.right = previousTarget
            }

            3 -> {
                focusProperties.left = nextTarget
                focusProperties.up = nextTarget
                focusProperties.down = previousTarget
                focusProperties.right = previousTarget
            }

            4 -> {
                focusProperties.left = nextTarget
                focusProperties.up = nextTarget
                focusProperties.down = previousTarget
                focusProperties.right = previousTarget
            }

            5 -> {
                focusProperties.left = nextTarget
                focusProperties.up = nextTarget
                focusProperties.down = previousTarget
                focusProperties.right = previousTarget
            }

            6 -> {
                focusProperties.left = nextTarget
                focusProperties.up = nextTarget
                focusProperties.down = previousTarget
                focusProperties.right = previousTarget
            }

            7 -> {
                focusProperties.left = nextTarget
                focusProperties.up = nextTarget
                focusProperties.down = previousTarget
                focusProperties.right = previousTarget
            }

            // Id 8 differs from the common pattern only in down, which goes to nextTarget. Only
            // right reaches previousTarget.
            8 ->  {
                focusProperties.left = nextTarget
                focusProperties.up = nextTarget
                focusProperties.down = nextTarget
                focusProperties.right = previousTarget
            }

            // Id 9 differs from the common pattern only in up, which goes to previousTarget. Only
            // left reaches nextTarget.
            9 -> {
                focusProperties.left = nextTarget
                focusProperties.up = previousTarget
                focusProperties.down = previousTarget
                focusProperties.right = previousTarget
            }

            else -> {
                // Any id outside 0 to 9, such as -1 or 10, lands here and gets the common pattern.
                focusProperties.left = nextTarget
                focusProperties.up = nextTarget
                focusProperties.down = previousTarget
                focusProperties.right = previousTarget
            }

        }
        // Callers get only Unit back; the effect is the assignments made to the FocusProperties.
        return Unit
    }
}
