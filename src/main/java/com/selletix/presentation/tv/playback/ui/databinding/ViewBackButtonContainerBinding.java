// Stand-in for the view binding class generated from res/layout/view_back_button_container.xml.
package com.selletix.presentation.tv.playback.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

/**
 * Keeps typed references to a layout whose root is a FrameLayout holding a FrameLayout and a
 * TextView; bind finds both once, so callers read the fields instead of searching the view tree
 * again.
 */
public final class ViewBackButtonContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is private, so bind is the only way to build an instance, and it has already
     * checked that both children exist.
     */
    private ViewBackButtonContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBackButtonContainerBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to one shared error path; id is set
        // before every lookup, so after a break it names the view that was missing, e.g. if
        // flContainer is found but tvTitle is not, id is R.id.tvTitle.
        missingId: {
            id = R.id.flContainer;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // The cast requires the bound root to be a FrameLayout; any other root view type
            // throws ClassCastException here.
            return new ViewBackButtonContainerBinding((FrameLayout) rootView, flContainer, tvTitle);
        }
        // getResourceName turns the numeric id into its resource name, so the exception says which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
