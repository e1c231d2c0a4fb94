// Stand-in for the view binding class generated from res/layout/fragment_splash.xml.
package com.ixdezo.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

/**
 * Binds the splash layout under a ConstraintLayout root: two ComposeView error containers, a
 * background view, a loading image, a progress bar and an info view.
 */
public final class FragmentSplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView errorViewContainer;

    @NonNull
    public final ComposeView horizontalErrorViewContainer;

    @NonNull
    public final View rootBackground;

    @NonNull
    public final ImageView splashLoading;

    @NonNull
    public final ProgressBar splashProgressBar;

    /**
     * Declared after splashProgressBar and set last, matching the order in which bind looks it up.
     */
    @NonNull
    public final View infoView;

    /**
     * Parameters follow the field order, which is also the lookup order in bind; reordering one
     * without the others would pass views to the wrong fields of the same type, such as the two
     * ComposeViews.
     */
    private FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView errorViewContainer, @NonNull ComposeView horizontalErrorViewContainer, @NonNull View rootBackground, @NonNull ImageView splashLoading, @NonNull ProgressBar splashProgressBar, @NonNull View infoView) {
        this.rootView = rootView;
        this.errorViewContainer = errorViewContainer;
        this.horizontalErrorViewContainer = horizontalErrorViewContainer;
        this.rootBackground = rootBackground;
        this.splashLoading = splashLoading;
        this.splashProgressBar = splashProgressBar;
        this.infoView = infoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Typed as ConstraintLayout, unlike the FrameLayout roots of the other bindings, so the
        // cast in bind requires that root type.
        return rootView;
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added to parent by hand when attachToParent is set, so bind
        // always sees the same root.
        View root = inflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSplashBinding bind(@NonNull View rootView) {
        int id;
        // Six lookups, each setting id first; the first null leaves the block with that id, so a
        // layout lacking only splashProgressBar gets past the first four and fails on
        // R.id.splashProgressBar.
        missingId: {
            id = R.id.errorViewContainer;
            ComposeView errorViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorViewContainer == null) {
                break missingId;
            }
            id = R.id.horizontalErrorViewContainer;
            // The vertical and horizontal error containers have distinct ids, so each is bound to
            // its own field even though both are ComposeViews.
            ComposeView horizontalErrorViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (horizontalErrorViewContainer == null) {
                break missingId;
            }
            id = R.id.rootBackground;
            View rootBackground = ViewBindings.findChildViewById(rootView, id);
            if (rootBackground == null) {
                break missingId;
            }
            id = R.id.splashLoading;
            ImageView splashLoading = ViewBindings.findChildViewById(rootView, id);
            if (splashLoading == null) {
                break missingId;
            }
            id = R.id.splashProgressBar;
            ProgressBar splashProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (splashProgressBar == null) {
                break missingId;
            }
            id = R.id.infoView;
            View infoView = ViewBindings.findChildViewById(rootView, id);
            if (infoView == null) {
                break missingId;
            }
            return new FragmentSplashBinding((ConstraintLayout) rootView, errorViewContainer, horizontalErrorViewContainer, rootBackground, splashLoading, splashProgressBar, infoView);
        }
        // Builds the message from the full resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
