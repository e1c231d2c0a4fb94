/*
 * Holds four paddings that must not be negative and resolves start and end against a layout
 * direction. It also gives value equality, hashing, and a PaddingValues-style string. top and
 * bottom are returned as stored. Only the horizontal sides depend on direction.
 */
package compose.layout;

import androidx.compose.ui.unit.LayoutDirection;

import app.hashing.ChannelSelectionUtils;

import app.ui.compose4.Checks;

import r3.f_2;

public final class HorizontalAlignment {
    public final float bottom;
    public final float end;
    public final float start;
    public final float top;

    public HorizontalAlignment(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        // The non-short-circuit & evaluates all four comparisons. A NaN side fails its >= test, so
        // NaN reaches the check just as a negative value does. The fields are already assigned at
        // this point.
        if (((start >= 0.0f) & (top >= 0.0f) & (end >= 0.0f) & (bottom >= 0.0f)) == false) {
            Checks.throwIllegalArgument("Padding must be non-negative");
        }
    }

    public final float getBottom() {
        return this.bottom;
    }

    public final float calculateStartPadding(LayoutDirection layoutDirection) {
        // Any direction other than Ltr swaps the sides. For example, with start 8 and end 16 this
        // returns 8 in Ltr and 16 in Rtl.
        return layoutDirection == LayoutDirection.Ltr ? this.start : this.end;
    }

    public final float calculateEndPadding(LayoutDirection layoutDirection) {
        return layoutDirection == LayoutDirection.Ltr ? this.end : this.start;
    }

    public final float getTop() {
        return this.top;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof HorizontalAlignment)) {
            return false;
        }
        HorizontalAlignment horizontalAlignment = (HorizontalAlignment) obj;
        // Compares the sides pairwise in the order start, top, end, bottom. An object of any other
        // type is unequal.
        return f_2.b(this.start, horizontalAlignment.start) && f_2.b(this.top, horizontalAlignment.top) && f_2.b(this.end, horizontalAlignment.end) && f_2.b(this.bottom, horizontalAlignment.bottom);
    }

    public final int hashCode() {
        // Starts from start's bits times 31, folds in top and then end through hashFloat with
        // multiplier 31, and adds bottom's bits last.
        return Float.floatToIntBits(this.bottom) + ChannelSelectionUtils.hashFloat(ChannelSelectionUtils.hashFloat(Float.floatToIntBits(this.start) * 31, this.top, 31), this.end, 31);
    }

    public final String toString() {
        StringBuilder m = new StringBuilder("PaddingValues(start=");
        m.append(f_2.c(this.start));
        m.append(", top=");
        m.append(f_2.c(this.top));
        m.append(", end=");
        m.append(f_2.c(this.end));
        m.append(", bottom=");
        m.append(f_2.c(this.bottom));
        m.append(")");
        return m.toString();
    }
}
