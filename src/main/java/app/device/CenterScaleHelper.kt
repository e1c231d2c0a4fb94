/*
 * Smooth scroller that scrolls until the target view's center meets the visible area's center,
 * with the speed scaled by screen density.
 */
package app.device

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearSmoothScroller as SmoothScroller

class CenterScaleHelper(context: Context) : SmoothScroller(context) {

    val baseDpi: Float = 500f

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        val dpi = displayMetrics.densityDpi.toFloat()
        return baseDpi / dpi
    }

    override fun calculateDtToFit(child: Int, parent: Int, start: Int, end: Int, offset: Int): Int {
        // Box center minus view center: for a box of 0 to 1000 and a view at 100 to 300, this
        // gives 500 - 200 = 300.
        return (end - start) / 2 + start - ((parent - child) / 2 + child)
    }
}
