/*
 * Immutable value for a horizontal anchor: a target id, a side index and a layout reference.
 * Equality compares all three fields. The hash combines them with the usual multiply-by-31 scheme.
 */
package constraint;

import androidx.constraintlayout.compose.LayoutReference;

public final class HorizontalAnchor {
    public final Object anchorId;
    /**
     * ConstraintEmitter reads 0 here as "top" and 1 as "bottom"; it logs any other value.
     */
    public final int index;
    public final LayoutReference reference;

    public HorizontalAnchor(Object anchorId, int index, LayoutReference reference) {
        this.anchorId = anchorId;
        this.index = index;
        this.reference = reference;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof HorizontalAnchor) {
            HorizontalAnchor anchor = (HorizontalAnchor)other;
            return this.anchorId.equals(anchor.anchorId) && this.index == anchor.index && this.reference.equals(anchor.reference);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: with an id hash of 2, index 1 and a reference hash of 5, the result is
        // (2*31+1)*31+5 = 1958.
        return (anchorId.hashCode() * 31 + this.index) * 31 + this.reference.hashCode();
    }

    @Override
    public final String toString() {
        return "HorizontalAnchor(id=" + this.anchorId + ", index=" + this.index + ", reference=" + this.reference + ")";
    }
}
