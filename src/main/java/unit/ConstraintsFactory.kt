package unit

import androidx.compose.ui.unit.Constraints

/**
 * Builds Constraints from the maximum width and height; each bit of mask set (1 minWidth, 2
 * maxWidth, 4 minHeight, 8 maxHeight) leaves that bound at its default.
 */
object ConstraintsFactory {
    @JvmStatic
    fun create(maxWidth: Int, maxHeight: Int, mask: Int): Constraints =
        Constraints(
            maxWidth = if (mask and 2 != 0) Constraints.Infinity else maxWidth,
            maxHeight = if (mask and 8 != 0) Constraints.Infinity else maxHeight,
        )
}
