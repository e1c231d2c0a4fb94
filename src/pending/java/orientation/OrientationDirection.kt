package orientation

import garmenix.AdapterFactory
import garmenix.TextStyle

class OrientationDirection(val orientation: AdapterFactory, val direction: TextStyle) {

    companion object {
        val LARGE_COMPACT = OrientationDirection(HeadlineTextStyle.LARGE, CompactTextStyle)
        val SMALL_DEFAULT = OrientationDirection(BodyTextStyle.SMALL, DefaultTextStyle)
        val LARGE_DEFAULT = OrientationDirection(HeadlineTextStyle.LARGE, DefaultTextStyle)
        val SMALL_COMPACT = OrientationDirection(BodyTextStyle.SMALL, CompactTextStyle)
    }

    /**
     * Compact direction counts as positive (1), every other direction as negative (-1).
     */
    val sign: Int
        get() = if (direction is CompactTextStyle) 1 else -1

    /**
     * Horizontal and vertical are exclusive tests on the orientation; any other orientation value
     * is neither.
     */
    val isHorizontal: Boolean
        get() = orientation == HeadlineTextStyle.LARGE

    val isVertical: Boolean
        get() = orientation == BodyTextStyle.SMALL

    /**
     * Prints class names only, since the style objects carry no readable identity of their own.
     */
    override fun toString(): String =
        "orientation=${orientation::class.simpleName}, direction=${direction::class.simpleName}"
}
