/*
 * Drawable.Callback implementations that route a drawable's redraw and animation-scheduling
 * requests. PainterDrawableCallback writes invalidations into Compose MutableState and schedules
 * on a shared Handler. PainterDrawableCallback2 drops invalidations and forwards scheduling to a
 * swappable target. DrawableSelfCallback sends everything to one drawable's own self methods.
 */
package app.ui.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import androidx.compose.runtime.MutableState

internal class PainterDrawableCallback(private val target: Any) : Drawable.Callback {

    private fun onDrawableUpdated(drawable: Drawable) {}

    @Suppress("UNCHECKED_CAST")
    override fun invalidateDrawable(who: Drawable) {
        val p = target as com.google.accompanist.drawablepainter.a_2
        val tick = p.G as MutableState<Any?>
        // Each invalidation raises the counter by one, for example from 3 to 4, so readers of G
        // see a change even when the size stays the same.
        tick.value = (tick.value as Number).toInt() + 1
        val d = p.F
        val xy: Long
        // Drawables report -1 for a missing intrinsic dimension, so both must be zero or more to
        // be packed; a 0 by 0 drawable still takes this branch.
        if (d.intrinsicWidth >= 0 && d.intrinsicHeight >= 0) {
            xy = mk0.a_2.d(d.intrinsicWidth, d.intrinsicHeight)
        } else {
            // packed size used when the intrinsic size is unknown
            xy = 9205357640488583168L
        }
        (p.H as MutableState<Any?>).value = b2.e_2(xy)
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        // Scheduling and unscheduling use the same lazily created Handler, so removeCallbacks
        // finds what postAtTime queued. The `when` value is in uptime milliseconds, as postAtTime
        // expects.
        val h = (com.google.accompanist.drawablepainter.b_2.a as Lazy<*>).value as Handler
        h.postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        val h = (com.google.accompanist.drawablepainter.b_2.a as Lazy<*>).value as Handler
        h.removeCallbacks(what)
    }

}

/**
 * Invalidations are dropped, and scheduling is a no-op while target is null.
 */
internal class PainterDrawableCallback2(var target: Drawable.Callback? = null) :
    Drawable.Callback {

    override fun invalidateDrawable(who: Drawable) {
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        target?.scheduleDrawable(who, what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        target?.unscheduleDrawable(who, what)
    }
}

// Forwards every callback to the target drawable itself.
internal class DrawableSelfCallback(private val target: Drawable) : Drawable.Callback {

    /**
     * The `who` argument is ignored, so any drawable that uses this callback redraws target.
     */
    override fun invalidateDrawable(who: Drawable) {
        target.invalidateSelf()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        target.scheduleSelf(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        target.unscheduleSelf(what)
    }
}
