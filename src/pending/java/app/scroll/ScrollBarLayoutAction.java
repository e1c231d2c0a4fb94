/*
 * Draws a vertical scroll bar thumb. Its height and offset are scaled from the scroll state and
 * the draw area's height, and it is placed on the left or right edge and drawn from the top or the
 * bottom. The thumb is a rounded rectangle painted with the given color and the alpha from the
 * provider. Each draw logs the top-left corner and calls onScrollFinished whenever that corner's y
 * is exactly 0. Offsets and sizes are packed longs, with x in the high 32 bits and y in the low 32
 * bits.
 */
package app.scroll;

import androidx.compose.foundation.gestures.Orientation;

import app.draw.DrawScope;
import app.draw.Fill;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;
import app.graphics.ColorValue;
import app.logging.Logger2;
import androidx.compose.runtime.IntState;
import app.scrollstate.ScrollBarState;
import app.version.Unit;

public final class ScrollBarLayoutAction implements Function5 {
    public final Function0 onScrollFinished;
    public final ScrollBarState scrollState;

    public ScrollBarLayoutAction(ScrollBarState state, Function0 onScrollFinished_) {
        Orientation orientation = Orientation.Vertical;
        scrollState = state;
        onScrollFinished = onScrollFinished_;
    }

    @Override
    public final Object invoke(Object scope, Object reverse, Object end, Object color, Object alpha) {
        DrawScope drawScope = (DrawScope) scope;
        boolean reverseLayout = (Boolean) reverse;
        boolean alignEnd = (Boolean) end;
        long colorValue = ((ColorValue) color).value;
        Function0 alphaProvider = (Function0) alpha;
        Orientation orientation = Orientation.Vertical;
        ScrollBarState state = this.scrollState;
        IntState maxValueState = state.maxValueState;
        // With no positive maximum there is nothing to scroll, so nothing is drawn and the
        // callback is not called.
        if (maxValueState.getIntValue() > 0) {
            Orientation orientation1 = Orientation.Vertical;
            float viewportHeight = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L));
            float contentHeight = maxValueState.getIntValue() + viewportHeight;
            // Thumb height is viewport squared over content height. Example: viewport 1000 and
            // maximum 3000 give content 4000, so the thumb is 250 high; a value of 600 puts its
            // offset at 150.
            float thumbHeight = viewportHeight / contentHeight * viewportHeight;
            float thumbOffset = state.getValue() / contentHeight * viewportHeight;
            float thickness = drawScope.toPx(ScrollBarDefaults.THICKNESS);
            float x = alignEnd ? Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - thickness : 0.0f;
            // Reversed layout measures from the bottom: with the numbers above, y is 1000 - 150 -
            // 250 = 600.
            float y = reverseLayout ? (Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)) - thumbOffset) - thumbHeight : thumbOffset;
            long topLeft = (((long) Float.floatToRawIntBits(y)) & 4294967295L) | (((long) Float.floatToRawIntBits(x)) << 32);
            Logger2 logger = Logger2.INSTANCE;
            // The tag is a static field, assigned again before every log line.
            Logger2.tag = "ScrollBarVisibility";
            float topLeftX = Float.intBitsToFloat((int) (topLeft >> 32));
            float topLeftY = Float.intBitsToFloat((int) (topLeft & 4294967295L));
            logger.info("topLeft.x = " + topLeftX + "         y = " + topLeftY);
            // Fires on every draw where y is 0: at value 0 in normal layout, or when offset plus
            // thumb height equals the viewport in reversed layout.
            if (Float.intBitsToFloat((int) (topLeft & 4294967295L)) == 0.0f) {
                this.onScrollFinished.invoke();
            }
            long size = (((long) Float.floatToRawIntBits(thumbHeight)) & 4294967295L) | (((long) Float.floatToRawIntBits(thickness)) << 32);
            float alphaValue = ((Number) alphaProvider.invoke()).floatValue();
            // Both corner radii are 10 and the fill style is solid; the alpha is read from its
            // provider on every draw.
            drawScope.drawRoundRect(colorValue, topLeft, size, (((long) Float.floatToRawIntBits(10.0f)) << 32) | (((long) Float.floatToRawIntBits(10.0f)) & 4294967295L), Fill.INSTANCE, alphaValue);
        }
        return Unit.INSTANCE;
    }
}
