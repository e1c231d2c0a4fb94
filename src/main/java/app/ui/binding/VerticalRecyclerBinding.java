/*
 * Pairs a FrameLayout root with the single vertical focused recycler view inside it; both are set
 * once in the constructor, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.selletix.presentation.tv.core.recycler.view.core.VerticalFocusedRecycledView;

import androidx.viewbinding.ViewBinding;

public final class VerticalRecyclerBinding implements ViewBinding {
    public final FrameLayout root;
    public final VerticalFocusedRecycledView verticalRecyclerView;

    public VerticalRecyclerBinding(FrameLayout root, VerticalFocusedRecycledView verticalRecyclerView) {
        this.root = root;
        this.verticalRecyclerView = verticalRecyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
