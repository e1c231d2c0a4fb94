/*
 * Inflates the column of player setting types and keeps its FrameLayout root and the list inside
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.kyivstar.tv.nonmarket.R;
import com.selletix.presentation.tv.core.recycler.view.core.VerticalFocusedRecycledView;

/** Binding of layout_type_column_fragment: the player settings' list of setting types. */
public final class LayoutTypeColumnFragmentBinding implements ViewBinding {
    public final FrameLayout root;
    public final VerticalFocusedRecycledView list;

    public LayoutTypeColumnFragmentBinding(FrameLayout root, VerticalFocusedRecycledView list) {
        this.root = root;
        this.list = list;
    }

    public static LayoutTypeColumnFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the layout's own root is returned; it is added to parent only
        // on request, and parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_type_column_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById is not checked here, so a layout without R.id.list gives a binding whose
        // list is null instead of throwing.
        return new LayoutTypeColumnFragmentBinding((FrameLayout) root, root.findViewById(R.id.list));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
