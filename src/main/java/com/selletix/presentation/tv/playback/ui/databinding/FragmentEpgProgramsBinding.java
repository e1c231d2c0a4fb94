// Stand-in for the view binding class generated from res/layout/fragment_epg_programs.xml.
package com.selletix.presentation.tv.playback.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.selletix.presentation.tv.core.xml.transferred.base.AppBrowseHorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

/**
 * Holds the EPG program list views under a frame root: the program grid, the empty-state text, two
 * overlays for the selected program, and the skeleton container.
 */
public final class FragmentEpgProgramsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppBrowseHorizontalGridView channelProgramRecycler;

    @NonNull
    public final TextView emptyText;

    /**
     * This and selectedProgramItemBackgroundBorder share one binding type but wrap separate views
     * with separate ids, so each has its own copy of that layout's children.
     */
    @NonNull
    public final ViewEpgSelectedProgramBackgroundBinding selectedProgramItemBackground;

    @NonNull
    public final ViewEpgSelectedProgramBackgroundBinding selectedProgramItemBackgroundBorder;

    @NonNull
    public final FrameLayout skeletonContainer;

    private FragmentEpgProgramsBinding(@NonNull FrameLayout rootView, @NonNull AppBrowseHorizontalGridView channelProgramRecycler, @NonNull TextView emptyText, @NonNull ViewEpgSelectedProgramBackgroundBinding selectedProgramItemBackground, @NonNull ViewEpgSelectedProgramBackgroundBinding selectedProgramItemBackgroundBorder, @NonNull FrameLayout skeletonContainer) {
        this.rootView = rootView;
        this.channelProgramRecycler = channelProgramRecycler;
        this.emptyText = emptyText;
        this.selectedProgramItemBackground = selectedProgramItemBackground;
        this.selectedProgramItemBackgroundBorder = selectedProgramItemBackgroundBorder;
        this.skeletonContainer = skeletonContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEpgProgramsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so parent only lends layout params; attaching
        // happens after, and a null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_epg_programs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEpgProgramsBinding bind(@NonNull View rootView) {
        int id;
        // Five lookups run in field order and each sets id first, so a break reports the first
        // missing view; for example, with the recycler and emptyText present but no
        // selectedProgramItemBackground, the message names that id and the border is never looked
        // up.
        missingId: {
            id = R.id.channelProgramRecycler;
            AppBrowseHorizontalGridView channelProgramRecycler = ViewBindings.findChildViewById(rootView, id);
            if (channelProgramRecycler == null) {
                break missingId;
            }
            id = R.id.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.selectedProgramItemBackground;
            View selectedProgramItemBackgroundView = ViewBindings.findChildViewById(rootView, id);
            if (selectedProgramItemBackgroundView == null) {
                break missingId;
            }
            // The nested bind runs as soon as its view is found, before the next lookup, so its
            // own failure surfaces ahead of any later missing view.
            ViewEpgSelectedProgramBackgroundBinding selectedProgramItemBackground = ViewEpgSelectedProgramBackgroundBinding.bind(selectedProgramItemBackgroundView);
            id = R.id.selectedProgramItemBackgroundBorder;
            View selectedProgramItemBackgroundBorderView = ViewBindings.findChildViewById(rootView, id);
            if (selectedProgramItemBackgroundBorderView == null) {
                break missingId;
            }
            ViewEpgSelectedProgramBackgroundBinding selectedProgramItemBackgroundBorder = ViewEpgSelectedProgramBackgroundBinding.bind(selectedProgramItemBackgroundBorderView);
            id = R.id.skeletonContainer;
            FrameLayout skeletonContainer = ViewBindings.findChildViewById(rootView, id);
            if (skeletonContainer == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a FrameLayout.
            return new FragmentEpgProgramsBinding((FrameLayout) rootView, channelProgramRecycler, emptyText, selectedProgramItemBackground, selectedProgramItemBackgroundBorder, skeletonContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
