// Stand-in for the view binding class generated from res/layout/fragment_pelta_vio_content_groups.xml.
package com.selletix.presentation.tv.playback.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollVerticalRecycledView;

/**
 * Holds a content group screen's views under a frame root: an image view for a banner, a back
 * button container and a score container each bound as nested bindings, and a fast-scroll vertical
 * list of groups.
 */
public final class FragmentPeltaVioContentGroupsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView adBannerImageView;

    @NonNull
    public final ViewBackButtonContainerBinding backButtonContainer;

    @NonNull
    public final FastScrollVerticalRecycledView contentGroupRecycler;

    @NonNull
    public final ViewShowScoreContainerBinding showScoreContainer;

    private FragmentPeltaVioContentGroupsBinding(@NonNull FrameLayout rootView, @NonNull ImageView adBannerImageView, @NonNull ViewBackButtonContainerBinding backButtonContainer, @NonNull FastScrollVerticalRecycledView contentGroupRecycler, @NonNull ViewShowScoreContainerBinding showScoreContainer) {
        this.rootView = rootView;
        this.adBannerImageView = adBannerImageView;
        this.backButtonContainer = backButtonContainer;
        this.contentGroupRecycler = contentGroupRecycler;
        this.showScoreContainer = showScoreContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPeltaVioContentGroupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, parent serving only for layout params, and then added on
        // request; attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_pelta_vio_content_groups, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPeltaVioContentGroupsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order with id set before each, so on a break id names the first
        // missing view; for example, a layout lacking contentGroupRecycler reports that id even if
        // showScoreContainer is missing too.
        missingId: {
            id = R.id.adBannerImageView;
            ImageView adBannerImageView = ViewBindings.findChildViewById(rootView, id);
            if (adBannerImageView == null) {
                break missingId;
            }
            id = R.id.backButtonContainer;
            View backButtonContainerView = ViewBindings.findChildViewById(rootView, id);
            if (backButtonContainerView == null) {
                break missingId;
            }
            // The back button container's children are bound here by its own binding before the
            // list is looked up; what that call throws is not caught.
            ViewBackButtonContainerBinding backButtonContainer = ViewBackButtonContainerBinding.bind(backButtonContainerView);
            id = R.id.contentGroupRecycler;
            FastScrollVerticalRecycledView contentGroupRecycler = ViewBindings.findChildViewById(rootView, id);
            if (contentGroupRecycler == null) {
                break missingId;
            }
            id = R.id.showScoreContainer;
            View showScoreContainerView = ViewBindings.findChildViewById(rootView, id);
            if (showScoreContainerView == null) {
                break missingId;
            }
            // Bound last, after each direct lookup has passed, so this nested bind only runs when
            // all four top-level views exist.
            ViewShowScoreContainerBinding showScoreContainer = ViewShowScoreContainerBinding.bind(showScoreContainerView);
            // The root cast throws ClassCastException unless the layout root is a FrameLayout.
            return new FragmentPeltaVioContentGroupsBinding((FrameLayout) rootView, adBannerImageView, backButtonContainer, contentGroupRecycler, showScoreContainer);
        }
        // The id left by the last lookup becomes a full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
