// Stand-in for the view binding class generated from res/layout/fragment_pelta_vio_filters.xml.
package com.selletix.presentation.tv.playback.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollVerticalRecycledView;

/**
 * Holds a filter screen's single fast-scroll vertical list, named for program days, under a frame
 * root; the private constructor leaves inflate and bind as the only ways to get an instance.
 */
public final class FragmentPeltaVioFiltersBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FastScrollVerticalRecycledView programsDaysRecycler;

    private FragmentPeltaVioFiltersBinding(@NonNull FrameLayout rootView, @NonNull FastScrollVerticalRecycledView programsDaysRecycler) {
        this.rootView = rootView;
        this.programsDaysRecycler = programsDaysRecycler;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPeltaVioFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so parent only provides layout params; it is added just after
        // when asked, and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_pelta_vio_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPeltaVioFiltersBinding bind(@NonNull View rootView) {
        int id;
        // With one required view the labelled block has a single exit: a missing
        // programsDaysRecycler leaves id on it and falls through to the throw.
        missingId: {
            id = R.id.programsDaysRecycler;
            FastScrollVerticalRecycledView programsDaysRecycler = ViewBindings.findChildViewById(rootView, id);
            if (programsDaysRecycler == null) {
                break missingId;
            }
            // The root must be a FrameLayout or this cast throws ClassCastException.
            return new FragmentPeltaVioFiltersBinding((FrameLayout) rootView, programsDaysRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
