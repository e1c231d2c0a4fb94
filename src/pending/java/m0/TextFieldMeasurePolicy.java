/*
 * Measures a layout by passing the constraints' maximum width and height, plus a placement lambda
 * that captures the measurables and this policy, to MeasurePolicyKt.createScrollState. The four
 * intrinsic queries each go to the matching MeasurePolicyKt function together with this policy, so
 * measuring and intrinsic sizing share one helper class.
 */
package m0;

import java.util.List;

import app.functions.CapturingLambda;
import kotlin.jvm.functions.Function0;
import r3.Constraints;
import app.hashing.MeasurePolicyKt;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

public final class TextFieldMeasurePolicy implements MeasurePolicy {
    public final Function0 content;

    public TextFieldMeasurePolicy(Function0 content) {
        this.content = content;
    }

    @Override
    public final MeasureResult measure(final MeasureScope MeasureScope, List list, long constraint) {
        // Only the maximum bounds are read, so the minimum constraints play no part in this
        // measurement.
        int maxWidth = Constraints.getMaxWidth(constraint);
        int maxHeight = Constraints.getMaxHeight(constraint);
        // The placement lambda captures the measurables list and this policy, so the helper
        // receives both through one object.
        CapturingLambda placement = new CapturingLambda(17, list, this);
        return MeasurePolicyKt.createScrollState(MeasureScope, maxWidth, maxHeight, placement);
    }


    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope IntrinsicMeasureScope, List list, int target) {
        // Each intrinsic query hands over this policy along with the scope, measurables and size,
        // so the helper works from the same policy as measure.
        return MeasurePolicyKt.minIntrinsicHeight(this, IntrinsicMeasureScope, list, target);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope IntrinsicMeasureScope, List list, int target) {
        return MeasurePolicyKt.minIntrinsicWidth(this, IntrinsicMeasureScope, list, target);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope IntrinsicMeasureScope, List list, int target) {
        return MeasurePolicyKt.maxIntrinsicWidth(this, IntrinsicMeasureScope, list, target);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope IntrinsicMeasureScope, List list, int target) {
        return MeasurePolicyKt.maxIntrinsicHeight(this, IntrinsicMeasureScope, list, target);
    }
}
