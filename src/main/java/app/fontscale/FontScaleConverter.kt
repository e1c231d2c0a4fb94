/*
 * Converts between sp and dp by passing a value to Interpolation.interpolate with two parallel
 * lookup tables, swapping which table is the source for each direction. Equality, hashing and
 * toString go by array contents, so two converters built from equal tables match.
 */
package app.fontscale

import app.interpolation.Interpolation

public class FontScaleConverter(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray
) : androidx.compose.ui.unit.fontscaling.FontScaleConverter {
    init {
        // Both tables must be non-empty and paired index by index, or construction throws
        // IllegalArgumentException.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun convertDpToSp(value: Float): Float {
        return Interpolation.interpolate(value, toDpValues, fromSpValues)
    }

    override fun convertSpToDp(value: Float): Float {
        return Interpolation.interpolate(value, fromSpValues, toDpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is FontScaleConverter) return false
        return fromSpValues.contentEquals(other.fromSpValues) && toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        return 31 * fromSpValues.contentHashCode() + toDpValues.contentHashCode()
    }

    override fun toString(): String {
        return "FontScaleConverter{fromSpValues=${fromSpValues.contentToString()}, toDpValues=${toDpValues.contentToString()}}"
    }
}
