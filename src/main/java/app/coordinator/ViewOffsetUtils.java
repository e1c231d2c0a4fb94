/*
 * Builds the transform that maps a descendant view's local coordinates into the coordinates of an
 * enclosing CoordinatorLayout.
 */
package app.coordinator;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetUtils {
    public static final ThreadLocal tempRect = new ThreadLocal<>();
    public static final ThreadLocal tempMatrix = new ThreadLocal<>();

    /**
     * Recurses to the outermost ancestor first, then pre-multiplies in order: the parent's negated
     * scroll, the view's left and top offset, and the view's own matrix if it is not identity. A
     * local point therefore gets the view matrix first and the ancestor offsets last. For example,
     * a view at (10, 20) in a parent scrolled by (0, 5) that sits at (100, 0) maps (0, 0) to (110,
     * 15).
     */
    public static void offsetDescendantMatrix(CoordinatorLayout coordinatorLayout, View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        // The recursion stops at the layout itself, so the layout's own position and scroll are
        // never added. It also stops at a non-View parent.
        if ((parent instanceof View) && parent != coordinatorLayout) {
            View view2 = (View) parent;
            offsetDescendantMatrix(coordinatorLayout, view2, matrix);
            matrix.preTranslate(-view2.getScrollX(), -view2.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }
}
