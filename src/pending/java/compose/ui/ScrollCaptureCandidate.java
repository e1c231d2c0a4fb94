/*
 * Immutable value holder for a scroll-capture candidate: a semantics node, its depth, its viewport
 * bounds in window coordinates and its layout coordinates, stored as given with no checks.
 * toString prints them as ScrollCaptureCandidate(node=…, depth=…, viewportBoundsInWindow=…,
 * coordinates=…).
 */
package compose.ui;

import androidx.compose.ui.layout.LayoutCoordinates;

import geometry.BoundsRect;

public final class ScrollCaptureCandidate {
    public final LayoutCoordinates coordinates;

    public final int depth;

    public final androidx.compose.ui.semantics.c_2 node;

    public final BoundsRect viewportBoundsInWindow;

    /**
     * Arguments come in the order node, depth, bounds, coordinates, which differs from the field
     * declaration order.
     */
    public ScrollCaptureCandidate(androidx.compose.ui.semantics.c_2 node, int depth, BoundsRect bounds, LayoutCoordinates coordinates) {
        this.node = node;
        this.depth = depth;
        this.viewportBoundsInWindow = bounds;
        this.coordinates = coordinates;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ScrollCaptureCandidate(node=");
        sb.append(this.node);
        sb.append(", depth=");
        sb.append(this.depth);
        sb.append(", viewportBoundsInWindow=");
        sb.append(this.viewportBoundsInWindow);
        sb.append(", coordinates=");
        sb.append(this.coordinates);
        sb.append(')');
        return sb.toString();
    }
}
