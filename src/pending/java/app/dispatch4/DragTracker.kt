/*
 * Tracks one indirect-pointer drag for node. startDrag creates the velocity tracker if needed,
 * resets accumulatedDelta, records the node's root position and clears the move samples. Each
 * onMove then adds any movement of the node itself to accumulatedDelta. When the delta along the
 * orientation exceeds 2.0, it passes the event on and sends the node an average of the last three
 * deltas. startDrag must run before onMove, because getVelocityTracker throws until the tracker
 * exists.
 */
package app.dispatch4

import androidx.compose.foundation.gestures.IndirectPointerInputDragCycleDetector.DragDetectionState.AwaitDown.AwaitTouchSlop
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.k_2
import androidx.leanback.widget.HeaderItem
import androidx.compose.ui.input.indirect.IndirectPointerInputChange
import app.pointer.input.PointerEventContext
import app.support.SourceCache
import geometry.FlingMath
import kotlin.math.abs
import ui.layout.NodeUtils

class DragTracker(
    private val node: k_2,
) {

    private var pointerState: OfferItem? = null

    private var touchState: TouchStateRecord? = null

    private var downState: DownState? = null
    private var scrollState: ScrollStateRecord? = null

    /** The state object that was most recently made current. */
    private var lastState: com.bumptech.glide.c_2? = null

    private var velocityTracker: SourceCache? = null
    private var scroller: HeaderItem? = null
    /**
     * startSamples goes to every com.bumptech.glide.d_2.j call. moveSamples holds up to three
     * recent drag deltas, with index marking the next slot to overwrite.
     */
    private val startSamples = Composer()
    private val moveSamples = Composer()
    /**
     * Starts at the sentinel, so a move before any position is recorded adds nothing to
     * accumulatedDelta.
     */
    private var lastPosition = FlingMath(LAST_POSITION_UNSET)
    private var accumulatedDelta = FlingMath(ACCUMULATED_DELTA_INITIAL)

    companion object {

        private const val ACCUMULATED_DELTA_INITIAL = 0L

        /** Packed offset value meaning that no position has been recorded yet. */
        private const val LAST_POSITION_UNSET = 9205357640488583168L

        /**
         * Start a new scroll to follow [change].
         */
        fun startScroll(
            tracker: DragTracker,
            change: IndirectPointerInputChange,
            startTime: Long,
            focusGainKeysMask: Long = ACCUMULATED_DELTA_INITIAL,
        ) {
            val node = tracker.node
            // The pointer record and the scroller are each created once and afterwards only have
            // their fields overwritten; B takes the mask, which is 0 by default.
            val state = tracker.pointerState ?: OfferItem().also { tracker.pointerState = it }
            state.change = change
            state.startTime = startTime

            val scroller = tracker.scroller
            if (scroller == null) {
                tracker.scroller = HeaderItem(node.R).also { it.B = focusGainKeysMask }
            } else {
                scroller.C = node.R
                scroller.B = focusGainKeysMask
            }
            state.resolved = false
            tracker.lastState = state
        }
    }

    fun resetDown() {
        val down = downState ?: DownState().also { downState = it }
        down.state = AwaitTouchSlop.NotInitialized
        down.resolved = false
        lastState = down
    }

    fun recordTouch(
        change: IndirectPointerInputChange,
        startTime: Long,
        scroller: HeaderItem,
    ) {
        val touch = touchState ?: TouchStateRecord().also { touchState = it }
        touch.change = change
        touch.startTime = startTime
        scroller.B = 0L
        lastState = touch
    }

    fun getVelocityTracker(): SourceCache {
        return when (val tracker = velocityTracker) {
            // Throws IllegalArgumentException until startDrag has created the tracker.
            null -> throw IllegalArgumentException("Velocity Tracker not initialized.")
            else -> tracker
        }
    }

    fun onMove(change: IndirectPointerInputChange, direction: PointerEventContext, dragDelta: FlingMath) {
        // This is the root position of the node's local origin, so a change between events means
        // the node itself moved.
        val position = NodeUtils.requireCoordinates(node).localToRoot(FlingMath(0L))
        // Collect how far the node itself moved since the last event.
        if (lastPosition != FlingMath(LAST_POSITION_UNSET) && position != lastPosition) {
            val delta = position - lastPosition
            accumulatedDelta = accumulatedDelta + delta
        }
        lastPosition = position

        // Throws if node.R is null. Packed values keep x in the high 32 bits and y in the low 32
        // bits as float bits. For example, a horizontal delta of (3.0, 0.5) tests 3.0 and passes,
        // while the same delta on a vertical node tests 0.5 and is skipped.
        val orientation = node.R!!
        // Only the component along the drag orientation counts toward the threshold.
        val component = if (orientation == Orientation.Vertical) {
            dragDelta.packedValue and 0xffffffffL
        } else {
            dragDelta.packedValue shr 32
        }
        if (abs(Float.fromBits(component.toInt())) > 2.0f) {
            com.bumptech.glide.d_2.j(
                getVelocityTracker(),
                change,
                node.R,
                direction,
                startSamples,
                accumulatedDelta
            )

            // Ring buffer of the last three deltas.
            val samples = moveSamples.samples
            // The first three deltas are appended while index stays 0. After that, each delta
            // overwrites the slot at index, which wraps from 3 back to 0, so the oldest sample is
            // replaced.
            if (samples.size == 3) {
                samples[moveSamples.index++] = dragDelta
            } else {
                samples.add(dragDelta)
            }
            if (moveSamples.index == 3) {
                moveSamples.index = 0
            }

            val xs = ArrayList<Float>(samples.size)
            for (i in 0 until samples.size) {
                xs.add(Float.fromBits((samples[i].packedValue shr 32).toInt()))
            }
            val averageX = xs.average().toFloat()
            val ys = ArrayList<Float>(samples.size)
            for (i in 0 until samples.size) {
                ys.add(Float.fromBits((samples[i].packedValue and 0xffffffffL).toInt()))
            }
            val averageY = ys.average().toFloat()
            // Each axis is averaged separately and then repacked; for example, x samples 3, 6, 9
            // with y samples 0, 1, 2 give (6.0, 1.0).
            val averaged = (averageY.toRawBits().toLong() and 0xffffffffL) or
                (averageX.toRawBits().toLong() shl 32)
            node.L0(AutoSizeImageResolver(true, FlingMath(averaged)))
        }
    }

    fun startDrag(
        startChange: IndirectPointerInputChange,
        firstMove: IndirectPointerInputChange,
        direction: PointerEventContext,
        dragDelta: FlingMath,
    ) {
        if (velocityTracker == null) {
            velocityTracker = SourceCache(22)
        }

        // Reset before the start change is passed in, so movement from an earlier drag does not
        // carry over.
        accumulatedDelta = FlingMath(ACCUMULATED_DELTA_INITIAL)
        com.bumptech.glide.d_2.j(
            getVelocityTracker(),
            startChange,
            node.R,
            direction,
            startSamples,
            accumulatedDelta
        )
        val delta = com.bumptech.glide.d_2.J(
            firstMove,
            node.R,
            direction
        ) - dragDelta
        // Recording the position here means onMove counts only node movement after the drag
        // starts, and clearing the samples restarts the average.
        lastPosition = NodeUtils.requireCoordinates(node).localToRoot(FlingMath(0L))
        node.L0(MemberUtils(delta))
        moveSamples.index = 0
        moveSamples.samples.clear()
    }
}
