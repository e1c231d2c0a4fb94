/*
 * Pairs an orientation value with a direction style, and the companion defines the four
 * combinations. HeadlineTextStyle.LARGE marks horizontal and BodyTextStyle.SMALL marks vertical. A
 * CompactTextStyle direction gives sign 1 and any other style gives -1, so horizontalBackward
 * yields -1. toString prints the simple class names of both values.
 */
package orientation

import garmenix.BaseStyleFactory as TextStyle

class OrientationDirection(val orientation: Orientation, val direction: TextStyle) {

    companion object {
        val horizontalForward = OrientationDirection(HeadlineTextStyle.LARGE, CompactTextStyle.INSTANCE)
        val verticalBackward = OrientationDirection(BodyTextStyle.SMALL, DefaultTextStyle.INSTANCE)
        val horizontalBackward = OrientationDirection(HeadlineTextStyle.LARGE, DefaultTextStyle.INSTANCE)
        val verticalForward = OrientationDirection(BodyTextStyle.SMALL, CompactTextStyle.INSTANCE)
    }

    fun sign(): Int =
        if (direction is CompactTextStyle) 1 else -1

    fun isHorizontal(): Boolean =
        orientation == HeadlineTextStyle.LARGE

    fun isVertical(): Boolean =
        orientation == BodyTextStyle.SMALL

    override fun toString(): String =
        "orientation=${orientation::class.simpleName}, direction=${direction::class.simpleName}"
}
