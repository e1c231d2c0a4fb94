/*
 * Base scroll physics and value provider for carousel lists. Subclasses supply the velocity, snap,
 * decay and page size limits. This class keeps a flag bitmask that drives value(), the
 * items-per-page result and the velocity adjustment. Each constructor fixes kind: 4 with no
 * arguments, 6 with flags only, or the given value. Of the shown members, only toString reads
 * kind. Snap targets move along whichever axis the direction reports.
 */
package app.carousel

import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import app.recycler.focus.FocusAwareRecyclerView
import app.scroll.physics.ScrollPhysics
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.OneByOneAnimationScroller
import orientation.CompactTextStyle
import orientation.OrientationDirection
import paging.bounds.AnimationController
import paging.bounds.Bounds
import paging.bounds.HoldBounds
import paging.bounds.OffsetInterpolator
import paging.bounds.ScrollAnimationController
import provider.ValueProvider
import kotlin.math.abs

abstract class AbstractScrollConfig : ValueProvider, ScrollPhysics {
    /**
     * addFlags only adds bits and never clears any.
     */
    var flags: Int = 0

    val kind: Int

    constructor() {
        kind = 4
    }

    constructor(flags: Int, kind: Int) {
        this.kind = kind
        this.flags = flags
    }

    constructor(flags: Int) {
        kind = 6
        this.flags = flags
        DecelerateInterpolator(1.0f)
    }

    abstract fun getMaxVelocity(): Int

    abstract fun getMinVelocity(): Int

    abstract fun getSnapThreshold(): Int

    abstract fun getDecayRate(): Int

    abstract fun getPageSize(): Int

    override fun value(): Int? = flags

    /**
     * Every direction gets the same count.
     */
    override fun getVisibleItemCount(direction: OrientationDirection): Int = 3600000

    /**
     * Example: flags 2 and a direction whose sign is -1 give -1 * 2 * 3600 = -7200.
     */
    override fun getItemsPerPage(recyclerView: FocusAwareRecyclerView, direction: OrientationDirection): Int? =
        direction.sign() * flags * 3600

    open fun addFlags(i: Int) {
        flags = flags or i
    }

    /**
     * Example: flags 4 and value -250 give 1000 / 4 * 250 = 62500. With flags 0 the division is
     * infinite, which converts to Int.MAX_VALUE, or to 0 when value is also 0.
     */
    override suspend fun computeVelocityAdjust(direction: OrientationDirection, value: Int): Any? {
        val absolute = abs(value.toFloat())
        return (1000.0f / flags * absolute).toInt()
    }

    /**
     * Only HoldBounds gets the 80 offset; every other Bounds gets 0.
     */
    override fun getOffsetForTarget(direction: OrientationDirection, holdState: Bounds): Long {
        if (holdState is HoldBounds) {
            return 80L
        }
        return 0L
    }

    override fun shouldSnapOnRelease(
        direction: OrientationDirection,
        unused: Boolean,
        unused2: Boolean
    ): Boolean = true

    override fun isFlingAllowed(
        direction: OrientationDirection,
        velocity: Float,
        size: Int,
        unused2: Float
    ): Boolean {
        val isCompact = direction.direction is CompactTextStyle
        // Compact directions allow a fling below 400 horizontally or below 0 vertically. Other
        // directions need velocity above size - 200 horizontally (size 1000 needs more than 800),
        // or above 0 vertically.
        return if (isCompact) {
            velocity < (if (direction.isHorizontal()) 400.0f else 0.0f)
        } else {
            velocity > (if (direction.isHorizontal()) size - 200.0f else 0.0f)
        }
    }

    override fun createSnapTarget(
        direction: OrientationDirection,
        offset: Int,
        duration: Int,
        recyclerView: FocusAwareRecyclerView,
        offsetInterpolator: OffsetInterpolator
    ): AnimationController {
        // Each axis gets the offset only if the direction reports that axis, and 0 otherwise.
        val snapTarget = ScrollAnimationController(
            recyclerView,
            if (direction.isHorizontal()) offset else 0,
            if (direction.isVertical()) offset else 0,
            duration,
            offsetInterpolator
        )
        snapTarget.timeLimit = 10000
        return snapTarget
    }

    /**
     * Uses the same axis split, but offsetInterpolator is not passed on; OneByOneAnimationScroller
     * gets true instead.
     */
    override fun createSnapTargetForRecycler(
        direction: OrientationDirection,
        offset: Int,
        duration: Int,
        context: RecyclerView,
        offsetInterpolator: OffsetInterpolator
    ): AnimationController = OneByOneAnimationScroller(
        context,
        if (direction.isHorizontal()) offset else 0,
        if (direction.isVertical()) offset else 0,
        duration,
        true
    )

    override fun toString(): String {
        // Only kind 1 prints flags as four characters, most significant byte first, as toFourCc
        // does. Other kinds use the default text.
        if (kind != 1) {
            return super.toString()
        }
        val i = flags
        return "" + ((i shr 24) and 0xff).toChar() +
            ((i shr 16) and 0xff).toChar() +
            ((i shr 8) and 0xff).toChar() +
            (i and 0xff).toChar()
    }

    /**
     * True only when every bit of i is set in flags; i = 0 always gives true.
     */
    open fun hasFlags(i: Int): Boolean = (flags and i) == i

    companion object {
        // Four bytes of the value as characters, most significant first
        @JvmStatic
        fun toFourCc(i: Int): String {
            val b2 = ((i shr 24) and 0xff).toChar()
            val b1 = ((i shr 16) and 0xff).toChar()
            val b0 = ((i shr 8) and 0xff).toChar()
            val b = (i and 0xff).toChar()
            return "$b2$b1$b0$b"
        }
    }
}
