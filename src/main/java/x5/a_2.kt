// Stands in for androidx.interpolator's three look-up-table interpolators, which R8 merged into one class under a
// minified name: the argument is the merged-class index, given in the order of the class names (0 FastOutLinearIn,
// 1 FastOutSlowIn, 2 LinearOutSlowIn).
package x5

import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

fun a_2(kind: Int): Interpolator = when (kind) {
    0 -> FastOutLinearInInterpolator()
    1 -> FastOutSlowInInterpolator()
    2 -> LinearOutSlowInInterpolator()
    else -> throw IllegalArgumentException("No merged interpolator $kind")
}
