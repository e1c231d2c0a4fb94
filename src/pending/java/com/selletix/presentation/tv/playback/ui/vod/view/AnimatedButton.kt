package com.selletix.presentation.tv.playback.ui.vod.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

import com.kyivstar.tv.nonmarket.R

import media.util.a_2
import media.util.f_2
import media.util.l_2
import media.util.m_2
import media.util.o_2

class AnimatedButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs, 0) {

    private var corner = context.resources.getDimension(R.dimen.padding_40)
    private var progress = 0.0f
    private val fillPaint = Paint()
    private var hidden = false
    var onFeelingAnimationFinished: () -> Unit = { }

    init {
        fillPaint.color = context.getColor(R.color.purple100)
        background = context.getDrawable(R.drawable.purple_rectangle_cornered)
    }

    /**
     * Sets hidden, and nothing shown here clears it, so the fill stays suppressed after a reset.
     */
    fun reset() {
        progress = 0.0f
        hidden = true
    }

    override fun onDraw(canvas: Canvas) {
        // Once reset, only the plain button is drawn and the progress fill is skipped.
        if(hidden){
            super.onDraw(canvas)
            return
        }

        val width = width
        val height = this.height
        val path = Path()

        // Filled width grows linearly with progress; at progress 0.5 on a 300 px button the fill
        // spans 150 px.
        val approachedWidth = progress * width

        // The corner radius may not exceed half of the filled width or half of the height
        var adjustedCornerRadius = corner
        // With a 40 px corner and a 60 px fill, the radius drops to 30 px so both ends of the fill
        // stay rounded without overlapping.
        if(adjustedCornerRadius > approachedWidth / 2) adjustedCornerRadius = approachedWidth / 2
        if(adjustedCornerRadius > height / 2.0f) adjustedCornerRadius = height / 2.0f


        val topLeftCorner = l_2()
        val topRightCorner = l_2()
        val bottomRightCorner = l_2()
        val bottomLeftCorner = l_2()

        val cutTopLeft = f_2(0)
        val cutTopRight = f_2(0)
        val cutBottomRight = f_2(0)
        val cutBottomLeft = f_2(0)

        val topEdge = a_2(adjustedCornerRadius)
        val rightEdge = a_2(adjustedCornerRadius)
        val bottomEdge = a_2(adjustedCornerRadius)
        val leftEdge = a_2(adjustedCornerRadius)

        val builder = m_2(0)
        builder.a = topLeftCorner
        builder.b = topRightCorner
        builder.c = bottomRightCorner
        builder.d = bottomLeftCorner
        builder.e = topEdge
        builder.f = rightEdge
        builder.g = bottomEdge
        builder.h = leftEdge
        builder.i = cutTopLeft
        builder.j = cutTopRight
        builder.k = cutBottomRight
        builder.l = cutBottomLeft

        o_2().b(builder,null,1f,
            RectF(0.0f, 0.0f, approachedWidth, height.toFloat()),
            null, path)

        // The fill is drawn before super.onDraw so the button text is painted on top of it.
        canvas.drawPath(path, fillPaint)
        super.onDraw(canvas)
    }


    fun setCorner(corner: Float) {
        this.corner = corner
    }

    fun setFillColor(color: Int) {
        fillPaint.setColor(color)
    }

    companion object {
        const val DEFAULT_VALUE = 0

    }
}
