package unit

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset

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

    /** Shifts each bound of the packed constraints by the given amounts, never below zero. */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun offset(horizontal: Int, vertical: Int, constraints: Long): Long =
        Constraints(constraints).offset(horizontal, vertical).value

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun constrainWidth(width: Int, constraints: Long): Int = Constraints(constraints).constrainWidth(width)

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun constrainHeight(height: Int, constraints: Long): Int = Constraints(constraints).constrainHeight(height)
}
