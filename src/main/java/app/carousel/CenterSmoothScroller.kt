/*
 * A LinearSmoothScroller whose variant decides which base behaviour it replaces. Variant 0
 * overrides the scroll vector and both offsets. Variants 1 to 3 override only the speed. Any other
 * variant keeps every base result.
 */
package app.carousel

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import android.view.View
import com.google.android.material.carousel.CarouselLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller as BaseSmoothScroller

class CenterSmoothScroller(context: Context, val variant: Int) : BaseSmoothScroller(context) {

    // variant 0 — смещения 0 и вектор прокрутки null
    // variant 1..3 — своя скорость: мс на дюйм / densityDpi

    override fun computeScrollVectorForPosition(pos: Int): PointF? {
        when (variant) {
            0 -> return null
        }
        return super.computeScrollVectorForPosition(pos)
    }

    override fun calculateDyToMakeVisible(view: View, pos: Int): Int {
        when (variant) {
            0 -> return 0
        }
        return super.calculateDyToMakeVisible(view, pos)
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        when (variant) {
            // At 320 dpi, variants 1 and 3 give 100 / 320 = 0.3125 ms per pixel. Variant 2 gives
            // about 0.17, so it scrolls faster.
            1 -> return 100f / displayMetrics.densityDpi
            2 -> return 55f / displayMetrics.densityDpi
            3 -> return 100f / displayMetrics.densityDpi
        }
        return super.calculateSpeedPerPixel(displayMetrics)
    }

    override fun calculateDxToMakeVisible(view: View, pos: Int): Int {
        when (variant) {
            0 -> return 0
        }
        return super.calculateDxToMakeVisible(view, pos)
    }

    /**
     * Always builds variant 0; the manager argument is not stored.
     */
    constructor(manager: CarouselLayoutManager, context: Context) : this(context, 0)
}
