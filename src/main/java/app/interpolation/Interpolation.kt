/*
 * Works on the absolute value and puts the sign back at the end, so negative inputs mirror
 * positive ones.
 */
package app.interpolation

import androidx.compose.ui.unit.fontscaling.MathUtils
import java.util.Arrays
import kotlin.math.abs
import kotlin.math.sign

/** Piecewise-linear lookup between two paired, ascending tables (the font-scale tables). */
object Interpolation {
    fun interpolate(value: Float, sourceValues: FloatArray, targetValues: FloatArray): Float {
        val positive = abs(value)
        val sign = sign(value)
        // binarySearch gives an exact match's index, or -(insertion point) - 1; lowerIndex is then
        // the entry just below the value.
        val index = Arrays.binarySearch(sourceValues, positive)
        if (index >= 0) return sign * targetValues[index]
        val lowerIndex = -(index + 1) - 1
        val startX: Float
        val endX: Float
        val startY: Float
        val endY: Float
        // Beyond the last entry the value scales by the last pair's ratio, so tables ending in 2→3
        // map 4 to 6.
        if (lowerIndex >= sourceValues.size - 1) {
            val lastSource = sourceValues[sourceValues.size - 1]
            if (lastSource == 0f) return 0f
            return value * (targetValues[sourceValues.size - 1] / lastSource)
        } else if (lowerIndex == -1) {
            startX = 0f
            endX = sourceValues[0]
            startY = 0f
            endY = targetValues[0]
        } else {
            startX = sourceValues[lowerIndex]
            endX = sourceValues[lowerIndex + 1]
            startY = targetValues[lowerIndex]
            endY = targetValues[lowerIndex + 1]
        }
        return sign * MathUtils.constrainedMap(startY, endY, startX, endX, positive)
    }
}
