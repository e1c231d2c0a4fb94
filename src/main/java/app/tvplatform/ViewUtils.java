// Stands in for androidx.viewbinding.ViewBindings.findChildViewById and the small view helpers the code calls through one class.
package app.tvplatform;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    protected ViewUtils() {
    }

    /** Like ViewBindings.findChildViewById: searches the root's children (not the root itself) for the id. */
    public static View findChildViewById(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildView(int id, View rootView) {
        return (T) findChildViewById(id, rootView);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(int id, View rootView) {
        return (T) findChildViewById(id, rootView);
    }

    /** A toggle button's icon: the selected drawable while [selected], the other one otherwise, at the text's start. */
    public static void setToggleIcon(android.widget.TextView button, android.content.Context context, boolean selected, int selectedRes, int unselectedRes) {
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(selected ? selectedRes : unselectedRes), null, null, null);
        button.setSelected(selected);
    }

    /** VISIBLE when true, GONE otherwise. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Marks a row header as the focused row's: the view is drawn in its selected state. */
    public static void highlight(View view) {
        view.setSelected(true);
    }

    /** Undoes highlight: the header goes back to its plain state. */
    public static void clearHighlight(View view) {
        view.setSelected(false);
    }

    /** True for a focus move toward later items: right, down or forward. */
    public static boolean isForwardDirection(int direction) {
        return direction == View.FOCUS_RIGHT || direction == View.FOCUS_DOWN || direction == View.FOCUS_FORWARD;
    }

    /** The nearest ancestor of view for which predicate answers true, or null. */
    public static View findAncestor(View view, kotlin.jvm.functions.Function1<Object, Object> predicate) {
        android.view.ViewParent parent = view.getParent();
        while (parent instanceof View) {
            if (Boolean.TRUE.equals(predicate.invoke(parent))) {
                return (View) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    /** True when view is parent itself or lies inside it. */
    public static boolean containsView(ViewGroup parent, View view) {
        View current = view;
        while (current != null) {
            if (current == parent) {
                return true;
            }
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return false;
    }

    /** Adapter position of the list's last attached child, or NO_POSITION when it has none. */
    public static int lastVisiblePosition(androidx.recyclerview.widget.RecyclerView recyclerView) {
        int count = recyclerView.getChildCount();
        if (count == 0) {
            return androidx.recyclerview.widget.RecyclerView.NO_POSITION;
        }
        return recyclerView.getChildAdapterPosition(recyclerView.getChildAt(count - 1));
    }

    /** Adapter position of the list's child that holds focus, or NO_POSITION when none does. */
    public static int getFocusedChildPosition(androidx.recyclerview.widget.RecyclerView recyclerView) {
        View focused = recyclerView.getFocusedChild();
        if (focused == null) {
            return androidx.recyclerview.widget.RecyclerView.NO_POSITION;
        }
        return recyclerView.getChildAdapterPosition(focused);
    }

    /**
     * Moves focus to the list's item at position (the show-more and filter-result grids focus
     * their first row this way once it is laid out); nothing happens while that item has no view.
     */
    public static void setFocusAt(androidx.recyclerview.widget.RecyclerView recyclerView, int position) {
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }

    /** Takes the view out of its parent, if it has one. */
    public static void removeFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
