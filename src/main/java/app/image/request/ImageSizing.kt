/*
 * Groups four optional sizing and transition settings as a value with field-wise equality. Any
 * field may be null. hashCode leaves gaps for options not held here.
 */
package app.image.request

import coil.transition.Transition.Factory as TransitionFactory
import app.layout.dimension.DimensionResolver
import coil.size.Precision
import coil.size.Scale

internal class ImageSizing(
    val sizeResolver: DimensionResolver?,
    val scale: Scale?,
    val transitionFactory: TransitionFactory?,
    val precision: Precision?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ImageSizing &&
            sizeResolver == other.sizeResolver &&
            scale == other.scale &&
            transitionFactory == other.transitionFactory &&
            precision == other.precision
    }

    override fun hashCode(): Int {
        // hashCode() on a nullable Kotlin value gives 0 for null, so unset fields hash as 0
        // instead of throwing.
        var result = sizeResolver.hashCode()
        result = 31 * result + scale.hashCode()
        // slots of options that are not stored
        result *= 31 * 31 * 31 * 31
        result = 31 * result + transitionFactory.hashCode()
        result = 31 * result + precision.hashCode()
        // Stands for six trailing empty slots. The product overflows Int and wraps, and the result
        // is still deterministic.
        result *= 31 * 31 * 31 * 31 * 31 * 31
        return result
    }
}
