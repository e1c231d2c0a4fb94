/*
 * Pairs a width and a height dimension. DEFAULT leaves both undefined, and toString prints the
 * value under the name Size.
 */
package app.layout.dimension

import app.socket.DimensionBase

data class Size2(
    val width: DimensionBase,
    val height: DimensionBase,
) {
    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {
        val DEFAULT = Size2(
            UndefinedDimension.UNDEFINED,
            UndefinedDimension.UNDEFINED,
        )
    }
}
