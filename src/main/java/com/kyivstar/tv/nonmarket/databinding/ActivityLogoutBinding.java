// Stand-in for the view binding class generated from res/layout/activity_logout.xml.
package com.kyivstar.tv.nonmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

/**
 * Typed access to the logout screen's progress bar. Instances come only from bind, because the
 * constructor is private, and bind creates one only after both required children are found.
 */
public final class ActivityLogoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar logoutProgress;

    private ActivityLogoutBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar logoutProgress) {
        this.rootView = rootView;
        this.logoutProgress = logoutProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root here. When attachToParent is true, the parent must
        // be non-null for addView.
        View root = inflater.inflate(R.layout.activity_logout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLogoutBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so a failed lookup leaves its id for the error
        // message.
        int id;
        missingId: {
            id = R.id.logoutProgress;
            ProgressBar logoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (logoutProgress == null) {
                break missingId;
            }
            // Only checked for presence and not kept. For example, a layout with logoutProgress
            // but without this view leaves id here, and the exception names container_logout.
            id = R.id.container_logout;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // The root itself must be a FrameLayout, or this cast throws ClassCastException.
            return new ActivityLogoutBinding((FrameLayout) rootView, logoutProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
