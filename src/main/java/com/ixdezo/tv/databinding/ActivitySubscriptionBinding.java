// Stand-in for the view binding class generated from res/layout/activity_subscription.xml.
package com.ixdezo.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

/**
 * Binds the subscription activity's layout, whose root is a FrameLayout; the two containers that
 * bind checks are not kept as fields, so only the root is exposed.
 */
public final class ActivitySubscriptionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ActivitySubscriptionBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a parent and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; attaching happens below through addView, so
        // bind runs on the same root either way, while a given parent still supplies the root's
        // layout params.
        View root = inflater.inflate(R.layout.activity_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Each container must exist below the root, or bind throws NullPointerException with the
        // id's full resource name; the fragment container is checked before the playback tips
        // container, so when both are absent only the first is reported.
        if (ViewBindings.findChildViewById(rootView, R.id.subscriptionFragmentContainer) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.subscriptionFragmentContainer)));
        }
        if (ViewBindings.findChildViewById(rootView, R.id.subsPlaybackTipsContainer) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.subsPlaybackTipsContainer)));
        }
        return new ActivitySubscriptionBinding((FrameLayout) rootView);
    }
}
