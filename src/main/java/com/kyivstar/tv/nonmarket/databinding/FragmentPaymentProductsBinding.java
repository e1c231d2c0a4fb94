// Stand-in for the view binding class generated from res/layout/fragment_payment_products.xml.
package com.kyivstar.tv.nonmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixdezo.tv.ui.profile.subscription.payment.component.tabbedlist.TabbedListLayout;
import com.kyivstar.tv.nonmarket.R;

/**
 * Typed access to the payment products screen: a list recycler, a progress bar, a tab recycler and
 * a TabbedListLayout. All four are required, so bind either fills every field or throws.
 */
public final class FragmentPaymentProductsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView listRecycler;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView tabRecycler;

    @NonNull
    public final TabbedListLayout tabbedListLayout;

    /**
     * Private; bind passes four views it has already found, in field order.
     */
    private FragmentPaymentProductsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView listRecycler, @NonNull ProgressBar progress, @NonNull RecyclerView tabRecycler, @NonNull TabbedListLayout tabbedListLayout) {
        this.rootView = rootView;
        this.listRecycler = listRecycler;
        this.progress = progress;
        this.tabRecycler = tabRecycler;
        this.tabbedListLayout = tabbedListLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so bind receives the layout root and not the parent. With
        // attachToParent true, a non-null parent is required for addView.
        View root = inflater.inflate(R.layout.fragment_payment_products, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentProductsBinding bind(@NonNull View rootView) {
        // Records the id being searched; the first failed lookup leaves its id here for the error
        // message.
        int id;
        missingId: {
            // The lookup order is listRecycler, progress, tabRecycler, then tabbedListLayout. For
            // example, if only tabRecycler is absent, id ends as R.id.tabRecycler,
            // tabbedListLayout is never searched, and the message names tabRecycler.
            id = R.id.listRecycler;
            RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
            if (listRecycler == null) {
                break missingId;
            }
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.tabRecycler;
            RecyclerView tabRecycler = ViewBindings.findChildViewById(rootView, id);
            if (tabRecycler == null) {
                break missingId;
            }
            id = R.id.tabbedListLayout;
            // findChildViewById is generic, so a view with this id that is not a TabbedListLayout
            // throws ClassCastException at this assignment rather than reaching the null check.
            TabbedListLayout tabbedListLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabbedListLayout == null) {
                break missingId;
            }
            // The cast requires the root to be a FrameLayout.
            return new FragmentPaymentProductsBinding((FrameLayout) rootView, listRecycler, progress, tabRecycler, tabbedListLayout);
        }
        // Resources.getResourceName throws NotFoundException when the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
