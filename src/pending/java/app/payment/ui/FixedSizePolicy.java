/*
 * Compose MeasurePolicy that sizes its children from the width and height given at construction.
 * The measure method a ignores the constraints passed in and builds one constraint from width and
 * height alone. It measures every child against that constraint and hands the results, with two
 * values read back from the constraint, to s20.d_2.i.
 */
package app.payment.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.IntrinsicMeasureScope;

import xj0.p_2;

import app.payment.AdBreakFunction;

public final class FixedSizePolicy implements MeasurePolicy {
    public final int width;
    public final int height;

    public FixedSizePolicy(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final MeasureResult a(MeasureScope scope, List measurables, long longConstraint) {
        int width2 = width;
        boolean b = width2 >= 0;
        int height2 = height;
        boolean b2 = height2 >= 0;
        // The non-short-circuit & evaluates both tests; the message goes to r3.i_2.a when either
        // value is negative, for example width -1 with height 10.
        if (!(b & b2)) {
            r3.i_2.a("width and height must be >= 0");
        }
        long constraint = r3.b_2.h(width2, width2, height2, height2);
        ArrayList placeables = new ArrayList<>(p_2.K(measurables, 10));

        Iterator iterator = measurables.iterator();

        // Children are measured in list order, so placeables matches measurables index for index;
        // an empty list gives an empty placeables list.
        while (iterator.hasNext()) {
            placeables.add(((Measurable) iterator.next()).B(constraint));
        }
        return s20.d_2.i(scope, r3.a_2.h(constraint), r3.a_2.g(constraint), new AdBreakFunction(1, placeables));
    }

    /**
     * The four intrinsic methods forward to MeasurePolicy's defaults and do not consult width or
     * height.
     */
    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope $this$minIntrinsicHeight, List measurables, int availableWidth) {
        return MeasurePolicy.super.minIntrinsicHeight($this$minIntrinsicHeight, measurables, availableWidth);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope $this$minIntrinsicWidth, List measurables, int availableHeight) {
        return MeasurePolicy.super.minIntrinsicWidth($this$minIntrinsicWidth, measurables, availableHeight);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope $this$maxIntrinsicWidth, List measurables, int availableHeight) {
        return MeasurePolicy.super.maxIntrinsicWidth($this$maxIntrinsicWidth, measurables, availableHeight);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope $this$maxIntrinsicHeight, List measurables, int availableWidth) {
        return MeasurePolicy.super.maxIntrinsicHeight($this$maxIntrinsicHeight, measurables, availableWidth);
    }
}
