package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.selletix.presentation.tv.core.recycler.shared.element.VariantBHorizontalFocusedRecyclerView;

import androidx.viewbinding.ViewBinding;
import layout.BorderBinding;

/**
 * Binding whose LinearLayoutCompat root holds a border sub-binding, a plain view and a focused
 * horizontal recycler; getRoot returns only the root, never any child.
 */
public final class FocusedRecyclerLinearBinding implements ViewBinding {

    public final LinearLayoutCompat rootView;

    public final BorderBinding border;

    public final View mviewScope;

    public final VariantBHorizontalFocusedRecyclerView recyclerView;

    public FocusedRecyclerLinearBinding(LinearLayoutCompat linearLayoutCompat, BorderBinding borderBinding, View view, VariantBHorizontalFocusedRecyclerView variantBHorizontalFocusedRecyclerView) {
        this.rootView = linearLayoutCompat;
        this.border = borderBinding;
        this.mviewScope = view;
        this.recyclerView = variantBHorizontalFocusedRecyclerView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
