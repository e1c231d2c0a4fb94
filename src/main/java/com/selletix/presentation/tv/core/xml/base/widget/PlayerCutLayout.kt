/*
 * Fills the whole view black except a rounded rectangle, then draws children on top, clipped so
 * they never paint inside that rectangle. Setting holeRect or cornerRounding, or a size change,
 * marks the cached paths dirty; dispatchDraw rebuilds them once and reuses them until the next
 * change. With holeRect null the layout draws like a plain FrameLayout.
 */
package com.selletix.presentation.tv.core.xml.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Paints everything black except a rounded hole and keeps children out of that hole.
 */
class PlayerCutLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val fullPath = Path()
    private val holePath = Path()
    private val cutPath = Path()
    /**
     * Hole bounds in view coordinates; reassigning it rebuilds the paths, but changing the fields
     * of the same RectF in place does not.
     */
    var holeRect: RectF? = null
        set(value) {
            field = value
            dirty = true
            invalidate()
        }
    /**
     * True while the three paths no longer match the current size, hole or rounding.
     */
    private var dirty = true

    var cornerRounding = 0f
        set(value) {
            field = value
            dirty = true
            invalidate()
        }

    private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // fullPath depends on width and height, so it has to be rebuilt.
        dirty = true
    }

    override fun dispatchDraw(canvas: Canvas) {
        val holeRect = holeRect ?: run {
            super.dispatchDraw(canvas)
            return
        }

        val fullPath = fullPath
        val holePath = holePath
        val cutPath = cutPath

        // Example: a 1920x1080 view with hole 100,100,500,400 and rounding 16 gives cutPath as the
        // whole view minus a 400x300 box with rounded corners.
        if (dirty) {
            fullPath.rewind()
            fullPath.addRect(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                Path.Direction.CW
            )
            holePath.rewind()
            holePath.addRoundRect(
                holeRect,
                cornerRounding,
                cornerRounding,
                Path.Direction.CW
            )
            cutPath.rewind()
            cutPath.op(
                fullPath,
                holePath,
                Path.Op.DIFFERENCE
            )
            dirty = false
        }

        // Fill everything outside the hole
        canvas.drawPath(
            cutPath,
            holePaint
        )

        // Saving before clipping lets the finally block undo the clip even if a child throws while
        // drawing.
        val restoreCount = canvas.save()

        try {
            // Keep child content out of the hole
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipOutPath(holePath)
            } else {
                // Before API 26 clipOutPath does not exist, so the deprecated DIFFERENCE clip
                // gives the same effect.
                @Suppress("DEPRECATION")
                canvas.clipPath(
                    holePath,
                    Region.Op.DIFFERENCE
                )
            }

            // Draw children
            super.dispatchDraw(canvas)
        } finally {
            canvas.restoreToCount(restoreCount)
        }
    }
}
