package app.tvplatform;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import orientation.OrientationDirection;

/**
 * ViewUtils plus the view helpers the focus-aware lists and their scroll strategies call.
 */
public class ScrollViewUtils extends ViewUtils {

    protected ScrollViewUtils() {
    }

    /** True when the list keeps focus from its descendants, so no child may take it. */
    public static boolean isFocusBlocked(ViewGroup parent, View view) {
        return parent.getDescendantFocusability() == ViewGroup.FOCUS_BLOCK_DESCENDANTS;
    }

    /** True for the four arrow directions; FORWARD and BACKWARD are not scroll directions. */
    public static boolean isScrollDirection(int direction) {
        return direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT
                || direction == View.FOCUS_UP || direction == View.FOCUS_DOWN;
    }

    /** Same as findAncestor. */
    public static View findParent(View view, kotlin.jvm.functions.Function1<Object, Object> predicate) {
        return findAncestor(view, predicate);
    }

    /** True when child is laid out in the list and lies completely inside its bounds. */
    public static boolean isChildVisible(RecyclerView recyclerView, View child) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (child == null || layoutManager == null) {
            return false;
        }
        return layoutManager.isViewPartiallyVisible(child, true, true);
    }

    /**
     * Bounds of view in the coordinates of its nearest ancestor for which isOwner answers true,
     * or null when no ancestor does.
     */
    public static Rect findLastChildPosition(View view, kotlin.jvm.functions.Function1<Object, Object> isOwner) {
        int left = view.getLeft();
        int top = view.getTop();
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            View parentView = (View) parent;
            if (Boolean.TRUE.equals(isOwner.invoke(parentView))) {
                return new Rect(left, top, left + view.getWidth(), top + view.getHeight());
            }
            left += parentView.getLeft() - parentView.getScrollX();
            top += parentView.getTop() - parentView.getScrollY();
            parent = parentView.getParent();
        }
        return null;
    }

    /**
     * Distance to scroll along the direction's axis so the bounds reach the list's start edge:
     * left for horizontal, top otherwise; null without bounds.
     */
    public static Integer calculateItemsPerPage(OrientationDirection direction, Rect bounds) {
        if (bounds == null) {
            return null;
        }
        return direction.isHorizontal() ? bounds.left : bounds.top;
    }
}
