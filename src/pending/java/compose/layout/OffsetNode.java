/*
 * Layout node that reduces the constraints by the space its four offsets take, measures the child,
 * and then adds the same space back, clamped to the original constraints. Placement is left to a
 * MultiCaseLambda with case 26, this node and the placeable. Intrinsic sizes use
 * LayoutModifierNode's defaults.
 */
package compose.layout;

import androidx.compose.ui.layout.IntrinsicMeasureScope;

import app.banner.MultiCaseLambda;

import app.hashing.ChannelSelectionUtils;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import androidx.compose.ui.node.LayoutModifierNode;

import androidx.compose.ui.Modifier.Node;

import unit.ConstraintsFactory;

public final class OffsetNode extends MeasuringNode implements LayoutModifierNode {
    public float bottomOffset;
    public float endOffset;
    public boolean enabled;
    public float startOffset;
    public float topOffset;

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int size) {
        return LayoutModifierNode.super.minIntrinsicWidth(intrinsicMeasureScope, measurable, size);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int size) {
        return LayoutModifierNode.super.minIntrinsicHeight(intrinsicMeasureScope, measurable, size);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int size) {
        return LayoutModifierNode.super.maxIntrinsicHeight(intrinsicMeasureScope, measurable, size);
    }

    @Override
    public final MeasureResult measure(final MeasureScope measureScope, Measurable measurable, final long constraints) {
        // Each side is rounded on its own before summing, so the total can differ by a pixel from
        // rounding the summed offsets.
        final int horizontal = roundToPx(measureScope, this.startOffset) + roundToPx(measureScope, this.endOffset);
        final int vertical = roundToPx(measureScope, this.topOffset) + roundToPx(measureScope, this.bottomOffset);
        // The negated totals go to ConstraintsFactory.offset, so the child is measured against
        // constraints reduced by the space the offsets need.
        final Placeable placeable = measure(measurable, ConstraintsFactory.offset(-horizontal, -vertical, constraints));
        // The child's size plus the offsets is clamped to the original constraints. For example, a
        // 184 px child with 16 px horizontal offsets gives a width of 200 if the constraints allow
        // it.
        return ChannelSelectionUtils.createScrollState(measureScope, ConstraintsFactory.constrainWidth(placeable.getWidth() + horizontal, constraints), ConstraintsFactory.constrainHeight(placeable.getHeight() + vertical, constraints), new MultiCaseLambda(26, this, placeable));
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int size) {
        return LayoutModifierNode.super.maxIntrinsicWidth(intrinsicMeasureScope, measurable, size);
    }
}
