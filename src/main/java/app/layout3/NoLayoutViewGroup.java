/*
 * A ViewGroup that reports no children, measures to 0 by 0 and drops layout and invalidation
 * requests, so children are drawn only through drawChildWithTransform.
 */
package app.layout3;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.Canvas;

public abstract class NoLayoutViewGroup extends ViewGroup {
    public NoLayoutViewGroup(Context context) {
        super(context);
    }

    @Override
    public int getChildCount() {
        // Callers that iterate using getChildCount see no children, even if some were added.
        return 0;
    }

    public final void drawChildWithTransform(Canvas style, View child, long drawingTime) {
        // Unwraps the Compose Canvas so ViewGroup.drawChild can draw the child.
        super.drawChild(AndroidCanvas_androidKt.getNativeCanvas(style), child, drawingTime);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
    }

    @Override
    public final ViewParent invalidateChildInParent(int[] iArr, Rect rect) {
        // Returning null stops the invalidation walk here, before it reaches the parent.
        return null;
    }

    @Override
    public final void forceLayout() {
    }

    /**
     * Empty, so layout requests never travel up to the parent.
     */
    @Override
    public final void requestLayout() {
    }
}
