/*
 * Button that paints a rounded fill bar behind its text, growing from the left edge to a width of
 * progress times the view width. Each draw builds a Material shape model with the same clamped
 * radius on all four rounded corners and straight edges, turns it into a path, fills it with
 * fillPaint and then draws the normal button content on top. reset() zeroes progress and sets
 * hidden, after which only the plain button content is drawn; no member of this class sets hidden
 * back to false.
 */
package com.selletix.presentation.tv.playback.ui.vod.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

import com.kyivstar.tv.nonmarket.R

import com.google.android.material.shape.AbsoluteCornerSize as a_2
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.RoundedCornerTreatment as l_2
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapeAppearancePathProvider

class AnimatedButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs, 0) {

    /**
     * Starting radius for the fill's corners; setCorner replaces it, and each draw clamps it to
     * the bar's size.
     */
    private var corner = context.resources.getDimension(R.dimen.padding_40)
    /**
     * Fraction of the width to fill; at 0.5 on a 300px button the bar is 150px wide.
     */
    internal var progress = 0.0f
    private val fillPaint = Paint()
    private var hidden = false
    var onFeelingAnimationFinished: () -> Unit = { }
    /** Set once the fill animation (app.animation.ButtonProgressRunnable) has reached the end. */
    var isCompleted = false

    init {
        fillPaint.color = context.getColor(R.color.purple100)
        background = context.getDrawable(R.drawable.purple_rectangle_cornered)
    }

    fun reset() {
        progress = 0.0f
        hidden = true
    }

    override fun onDraw(canvas: Canvas) {
        if(hidden){
            super.onDraw(canvas)
            return
        }

        val width = width
        val height = this.height
        val path = Path()

        val approachedWidth = progress * width

        // The corner radius may not exceed half of the filled width or half of the height
        var adjustedCornerRadius = corner
        // Example: radius 40, progress 0.1, width 300 gives a 30px bar, so the radius drops to 15;
        // with height 20 it then drops to 10.
        if(adjustedCornerRadius > approachedWidth / 2) adjustedCornerRadius = approachedWidth / 2
        if(adjustedCornerRadius > height / 2.0f) adjustedCornerRadius = height / 2.0f


        val topLeftCorner = l_2()
        val topRightCorner = l_2()
        val bottomRightCorner = l_2()
        val bottomLeftCorner = l_2()

        // Default edge treatments keep the sides straight between the rounded corners.
        val cutTopLeft = EdgeTreatment()
        val cutTopRight = EdgeTreatment()
        val cutBottomRight = EdgeTreatment()
        val cutBottomLeft = EdgeTreatment()

        val topEdge = a_2(adjustedCornerRadius)
        val rightEdge = a_2(adjustedCornerRadius)
        val bottomEdge = a_2(adjustedCornerRadius)
        val leftEdge = a_2(adjustedCornerRadius)

        val builder = ShapeAppearanceModel.builder()
        builder.setTopLeftCorner(topLeftCorner)
        builder.setTopRightCorner(topRightCorner)
        builder.setBottomRightCorner(bottomRightCorner)
        builder.setBottomLeftCorner(bottomLeftCorner)
        builder.setTopLeftCornerSize(topEdge)
        builder.setTopRightCornerSize(rightEdge)
        builder.setBottomRightCornerSize(bottomEdge)
        builder.setBottomLeftCornerSize(leftEdge)
        builder.setTopEdge(cutTopLeft)
        builder.setRightEdge(cutTopRight)
        builder.setBottomEdge(cutBottomRight)
        builder.setLeftEdge(cutBottomLeft)

        // Interpolation 1f applies the full corner size, and the rectangle spans only the filled
        // width; at progress 0 it has zero width and radius 0.
        ShapeAppearancePathProvider().calculatePath(builder.build(), 1f,
            RectF(0.0f, 0.0f, approachedWidth, height.toFloat()),
            null, path)

        canvas.drawPath(path, fillPaint)
        // Drawing the superclass last puts the text above the fill.
        super.onDraw(canvas)
    }


    fun setCorner(corner: Float) {
        this.corner = corner
    }

    fun setFillColor(color: Int) {
        // Replaces the color set in init; since nothing here calls invalidate, the new color shows
        // on the next draw.
        fillPaint.setColor(color)
    }

    companion object {
        const val DEFAULT_VALUE = 0

    }
}
