package com.selletix.presentation.tv.playback.controls.base.player.control_glue.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The player's seek bar, drawn by hand: a background track, the part available so far (the live
 * edge, drawn with the secondary color), the played part and a thumb. Progress values span
 * 0..Int.MAX_VALUE, as the control glue maps positions onto the full int range.
 */
class AppSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val secondaryProgressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val liveMarkerPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val density = resources.displayMetrics.density
    private val trackHeight = 4f * density
    private val thumbRadius = 6f * density

    private var progress = 0
    private var liveProgress = MAX
    // Set once a live edge is given (the live player's progress updater); a VOD bar has none.
    private var hasLiveEdge = false
    private var playing = false
    private var seekEnabled = true

    /** Set while the played position lags the live edge; the live marker is drawn only then, on a bar with a live edge. */
    var isBehindLiveEdge = false
        set(value) {
            field = value
            invalidate()
        }

    /** False until anything has been played; the played part is not drawn before that. */
    var hasProgress = true
        set(value) {
            field = value
            invalidate()
        }

    init {
        isFocusable = true
    }

    fun setProgress(value: Int) {
        progress = value.coerceAtLeast(0)
        invalidate()
    }

    fun getProgress(): Int = progress

    fun setLiveProgress(value: Int) {
        liveProgress = value.coerceAtLeast(0)
        hasLiveEdge = true
        invalidate()
    }

    /** While playing the thumb shows only with focus; paused, it always shows. */
    fun setPlaybackState(isPlaying: Boolean) {
        playing = isPlaying
        invalidate()
    }

    /** With seeking disabled no thumb is drawn. */
    fun setSeekEnabled(enabled: Boolean) {
        seekEnabled = enabled
        invalidate()
    }

    fun setProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    fun setSecondaryProgressColor(color: Int) {
        secondaryProgressPaint.color = color
        invalidate()
    }

    fun setLiveMarketPaintColor(color: Int) {
        liveMarkerPaint.color = color
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredHeight = (thumbRadius * 2).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft + thumbRadius
        val right = width - paddingRight - thumbRadius
        if (right <= left) return
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val top = centerY - trackHeight / 2
        val bottom = centerY + trackHeight / 2
        val span = right - left
        val liveX = left + span * fraction(liveProgress)
        val progressX = left + span * fraction(minOf(progress, liveProgress))

        canvas.drawRect(left, top, right, bottom, backgroundPaint)
        canvas.drawRect(left, top, liveX, bottom, secondaryProgressPaint)
        if (hasProgress) {
            canvas.drawRect(left, top, progressX, bottom, progressPaint)
        }
        if (isBehindLiveEdge && hasLiveEdge) {
            canvas.drawCircle(liveX, centerY, trackHeight, liveMarkerPaint)
        }
        if (seekEnabled && (!playing || isFocused)) {
            canvas.drawCircle(progressX, centerY, if (isFocused) thumbRadius else thumbRadius / 2, thumbPaint)
        }
    }

    private fun fraction(value: Int): Float = value.toFloat() / MAX

    private companion object {
        const val MAX = Int.MAX_VALUE
    }
}
