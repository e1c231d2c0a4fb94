/*
 * Layout modifier node that measures its child with the incoming constraints and reports the
 * child's own width and height as its size. Placement is handed to a MultiCaseLambda built with
 * case 25, this node and the placeable. The four intrinsic measurements defer to
 * LayoutModifierNode's default implementations.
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

public final class AspectRatioNode extends MeasuringNode implements LayoutModifierNode {
    public float startPadding;
    public float topPadding;
    public boolean rtlAware;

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
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        final Placeable placeable = measure(measurable, constraints);
        // The node's size equals the child's, so it adds no space around it. The lambda gets the
        // node and the placeable for the placement step.
        return ChannelSelectionUtils.createScrollState(measureScope, placeable.getWidth(), placeable.getHeight(), new MultiCaseLambda(25, this, placeable));
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int size) {
        return LayoutModifierNode.super.maxIntrinsicWidth(intrinsicMeasureScope, measurable, size);
    }

    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }
}
