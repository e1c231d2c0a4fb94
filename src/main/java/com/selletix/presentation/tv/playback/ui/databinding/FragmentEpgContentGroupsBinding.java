// Stand-in for the view binding class generated from res/layout/fragment_epg_content_groups.xml.
package com.selletix.presentation.tv.playback.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.selletix.presentation.tv.core.xml.transferred.base.AppBrowseHorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

/**
 * Holds the views of the EPG content group layout under a frame root: the group grid, the day
 * header bound as its own nested binding, and the skeleton container.
 */
public final class FragmentEpgContentGroupsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppBrowseHorizontalGridView contentGroupRecycler;

    @NonNull
    public final ViewEpgContentGroupDayBinding epgContentGroupDay;

    @NonNull
    public final FrameLayout skeletonContainer;

    private FragmentEpgContentGroupsBinding(@NonNull FrameLayout rootView, @NonNull AppBrowseHorizontalGridView contentGroupRecycler, @NonNull ViewEpgContentGroupDayBinding epgContentGroupDay, @NonNull FrameLayout skeletonContainer) {
        this.rootView = rootView;
        this.contentGroupRecycler = contentGroupRecycler;
        this.epgContentGroupDay = epgContentGroupDay;
        this.skeletonContainer = skeletonContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEpgContentGroupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached with parent only supplying layout params, then added by hand when
        // asked; a null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_epg_content_groups, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEpgContentGroupsBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so breaking out leaves id on the first missing view
        // for the message below.
        missingId: {
            id = R.id.contentGroupRecycler;
            AppBrowseHorizontalGridView contentGroupRecycler = ViewBindings.findChildViewById(rootView, id);
            if (contentGroupRecycler == null) {
                break missingId;
            }
            id = R.id.epgContentGroupDay;
            View epgContentGroupDayView = ViewBindings.findChildViewById(rootView, id);
            if (epgContentGroupDayView == null) {
                break missingId;
            }
            // The day header's own views are bound by that binding's bind; anything it throws
            // passes through, and it runs before skeletonContainer is looked up, so a broken
            // header is reported ahead of a missing skeleton container.
            ViewEpgContentGroupDayBinding epgContentGroupDay = ViewEpgContentGroupDayBinding.bind(epgContentGroupDayView);
            id = R.id.skeletonContainer;
            FrameLayout skeletonContainer = ViewBindings.findChildViewById(rootView, id);
            if (skeletonContainer == null) {
                break missingId;
            }
            return new FragmentEpgContentGroupsBinding((FrameLayout) rootView, contentGroupRecycler, epgContentGroupDay, skeletonContainer);
        }
        // getResourceName turns the stored id into its full resource name, such as the one for
        // epgContentGroupDay, for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
