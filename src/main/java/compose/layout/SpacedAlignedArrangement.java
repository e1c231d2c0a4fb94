/*
 * Places children one after another with a fixed gap, shrinking a gap or clamping a position so
 * that no child runs past totalSize. It then shifts the whole run by an offset that the
 * arrangement function computes from the space left over. The horizontal entry point takes a
 * layout direction. The vertical one reuses it with Ltr. Equality compares spacing and the
 * arrangement function.
 */
package compose.layout;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.MeasureScope;

import androidx.compose.ui.unit.Density;
import r3.f_2;

import androidx.compose.foundation.layout.Arrangement;

import layout.Arrangements;

public final class SpacedAlignedArrangement implements ArrangementStrategy, VerticalArrangementStrategy {
    public final float spacing;
    public final Function2 arrangement;
    /**
     * Always equal to spacing; getSpacing returns this copy.
     */
    public final float effectiveSpacing;

    public SpacedAlignedArrangement(float spacing, Function2 arrangement) {
        this.spacing = spacing;
        this.arrangement = arrangement;
        this.effectiveSpacing = spacing;
    }

    public float getSpacing() {
        return effectiveSpacing;
    }

    public void arrange(Density density, int totalSize, int[] sizes, LayoutDirection direction, int[] outPositions) {
        // An empty sizes array leaves outPositions untouched and never calls the arrangement
        // function.
        if (sizes.length == 0) return;
        int spacingPx = MeasuringNode.roundToPx(density, spacing);
        int offset, lastSpacing;
        Arrangement.Horizontal defaultArrangement = Arrangements.defaultHorizontal;
        // Rtl walks the indexes from last to first, so the last child gets position 0 and index 0
        // ends up furthest along.
        if (direction == LayoutDirection.Rtl) {
            offset = 0;
            lastSpacing = 0;
            for (int i = sizes.length - 1; i >= 0; i--) {
                int size = sizes[i];
                // Example with totalSize 100, sizes 30, 30, 30 and a 10 px gap in Ltr: the
                // positions are 0, 40 and then min(80, 70) = 70. The final gap shrinks to min(10,
                // 0) = 0, so the run fills exactly 100.
                outPositions[i] = Math.min(offset, totalSize - size);
                lastSpacing = Math.min(spacingPx, totalSize - outPositions[i] - size);
                offset = outPositions[i] + size + lastSpacing;
            }
        } else {
            offset = 0;
            lastSpacing = 0;
            for (int i = 0; i < sizes.length; i++) {
                int size = sizes[i];
                outPositions[i] = Math.min(offset, totalSize - size);
                lastSpacing = Math.min(spacingPx, totalSize - outPositions[i] - size);
                offset = outPositions[i] + size + lastSpacing;
            }
        }
        // Subtracts the gap after the last child so that it does not count as used space.
        int totalUsed = offset - lastSpacing;
        if (totalUsed < totalSize) {
            Integer freeSpace = totalSize - totalUsed;
            // Example with sizes 20, 20, a 10 px gap and total 100: the run uses 50, so 50 is
            // passed with the direction. The Number returned is added to every position.
            int offsetFromFreeSpace = ((Number) arrangement.invoke(freeSpace, direction)).intValue();
            for (int i = 0, n = outPositions.length; i < n; i++) {
                outPositions[i] = outPositions[i] + offsetFromFreeSpace;
            }
        }
    }

    // VerticalArrangementStrategy variant, always laid out left to right
    public void arrange(int totalSize, MeasureScope measureScope, int[] sizes, int[] outPositions) {
        // The MeasureScope serves as the Density for rounding spacing to pixels.
        arrange(measureScope, totalSize, sizes, LayoutDirection.Ltr, outPositions);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SpacedAlignedArrangement)) return false;
        SpacedAlignedArrangement o = (SpacedAlignedArrangement) other;
        if (!f_2.b(spacing, o.spacing)) return false;
        return arrangement.equals(o.arrangement);
    }

    public int hashCode() {
        // Mixes spacing's bits with a constant, then the arrangement's hash, which is 0 when it is
        // null.
        int h = 31 * Float.floatToIntBits(spacing) + 1231;
        h = 31 * h + (arrangement == null ? 0 : arrangement.hashCode());
        return h;
    }

    public String toString() {
        return "Arrangement#spacedAligned(" + f_2.c(spacing) + ", " + arrangement + ")";
    }
}
