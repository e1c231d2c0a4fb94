/*
 * Wraps an Android Drawable as a Compose Painter. The drawable's invalidation callbacks bump an
 * observed counter, so Compose redraws whenever an animated or changing drawable asks for it, and
 * the drawable's timed frames are posted to a main-thread Handler. Remembering the painter
 * attaches the callback, shows the drawable and starts any animation; forgetting or abandoning it
 * undoes those steps. Each draw pass resizes the drawable's bounds to the area being painted.
 */
package com.google.accompanist.drawablepainter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

class DrawablePainter(
    val drawable: Drawable
) : Painter(), RememberObserver {

    /**
     * Not an opacity value: a counter that onDraw reads and the invalidation callback increments.
     */
    private val alpha = mutableStateOf(0)

    /**
     * A negative intrinsic width or height means the drawable has no natural size, so Compose gets
     * Size.Unspecified and sizes it from layout.
     */
    private val intrinsicSizeState: MutableState<Size> = mutableStateOf(
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        } else {
            Size.Unspecified
        }
    )

    /**
     * Created on the first onRemembered and posts through the top-level mainHandler.
     */
    private val callback: Drawable.Callback by lazy {
        object : Drawable.Callback {
            override fun invalidateDrawable(d: Drawable) {
                // Changing the observed state schedules a redraw
                alpha.value++
                intrinsicSizeState.value =
                    if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                        Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
                    } else {
                        Size.Unspecified
                    }
            }

            override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
                // The time is measured on the SystemClock.uptimeMillis timebase, which is what
                // postAtTime expects.
                mainHandler.postAtTime(what, time)
            }

            override fun unscheduleDrawable(d: Drawable, what: Runnable) {
                mainHandler.removeCallbacks(what)
            }
        }
    }

    init {
        // Update the drawable's bounds to match the intrinsic size
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Compose alpha runs from 0 to 1 and becomes 0 to 255; 0.5 gives 127.5, which rounds to
        // 128.
        val alphaInt = alpha.times(255).roundToInt().coerceIn(0, 255)
        drawable.alpha = alphaInt
        return true
    }

    override fun onForgotten() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        // Clearing the callback stops the drawable from invalidating or scheduling frames through
        // this painter once it leaves composition.
        drawable.callback = null
    }

    override fun onAbandoned() {
        onForgotten()
    }

    override fun onRemembered() {
        drawable.callback = callback
        // The second argument restarts visibility-driven animations from their beginning.
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        return drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
            }
        )
    }

    override val intrinsicSize: Size
        get() = intrinsicSizeState.value

    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas
        // Reading the state makes this draw pass observe it
        alpha.value

        // Update drawable bounds before drawing
        drawable.setBounds(
            0, 0,
            size.width.roundToInt(),
            size.height.roundToInt()
        )

        // Draw the drawable
        try {
            // The bounds were just set to the rounded draw size, so a 100.4 by 50.6 area gives
            // bounds of 100 by 51. Saving and restoring keeps any transform or clip the drawable
            // applies from leaking into later drawing on the same canvas.
            canvas.save()
            drawable.draw(canvas.nativeCanvas)
        } finally {
            canvas.restore()
        }
    }
}

/**
 * Created lazily on first use and shared by every DrawablePainter, so scheduled frames run on the
 * main thread.
 */
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
