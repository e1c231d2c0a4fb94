/*
 * Binds a row whose root is a LinearLayoutCompat to its focus frame, opacity view and focused
 * horizontal recycler, found by id. inflate builds the view tree and passes it to bind, which
 * looks the three children up in order and either returns a binding holding them or throws naming
 * the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.selletix.presentation.tv.core.recycler.shared.element.VariantBHorizontalFocusedRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;
import border.BorderBinding;

public final class FocusedRecyclerLinearBinding implements ViewBinding {

    public final LinearLayoutCompat rootView;

    public final BorderBinding border;

    /**
     * Holds the view bind finds under rowOpacityView.
     */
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

    /** Inflates res/layout/asset_recycler.xml, the content group row the view holder factory makes by default. */
    public static FocusedRecyclerLinearBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the row itself rather than the parent, so
        // bind receives the layout root; the row is added to the parent afterwards only when
        // asked.
        View root = inflater.inflate(R.layout.asset_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FocusedRecyclerLinearBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a check fails it still holds the id that
        // was missing; for example, a found focusFrame but absent rowOpacityView makes the message
        // name rowOpacityView.
        int id = R.id.focusFrame;
        View focusFrame = ViewBindings.findChildViewById(rootView, id);
        if (focusFrame != null) {
            id = R.id.rowOpacityView;
            View opacityView = ViewBindings.findChildViewById(rootView, id);
            if (opacityView != null) {
                id = R.id.rowRecycler;
                VariantBHorizontalFocusedRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
                if (recycler != null) {
                    // The root is cast to LinearLayoutCompat, so a root of another type throws
                    // ClassCastException here.
                    return new FocusedRecyclerLinearBinding((LinearLayoutCompat) rootView, BorderBinding.bind(focusFrame), opacityView, recycler);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
