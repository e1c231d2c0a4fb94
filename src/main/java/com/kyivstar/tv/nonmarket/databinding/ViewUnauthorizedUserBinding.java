// Stand-in for the view binding class generated from res/layout/view_unauthorized_user.xml.
package com.kyivstar.tv.nonmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

/**
 * Wraps a FrameLayout root holding a required leanback BrowseFrameLayout and a TextView. It is
 * created through inflate or bind.
 */
public final class ViewUnauthorizedUserBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BrowseFrameLayout logoView;

    @NonNull
    public final TextView myVideoTitle;

    private ViewUnauthorizedUserBinding(@NonNull FrameLayout rootView, @NonNull BrowseFrameLayout logoView, @NonNull TextView myVideoTitle) {
        this.rootView = rootView;
        this.logoView = logoView;
        this.myVideoTitle = myVideoTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewUnauthorizedUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent supplies only layout params. With
        // attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.view_unauthorized_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewUnauthorizedUserBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run logoView first, then myVideoTitle. id tracks the current lookup, so if both
        // are missing the message names logoView.
        missingId: {
            id = R.id.logoView;
            BrowseFrameLayout logoView = ViewBindings.findChildViewById(rootView, id);
            if (logoView == null) {
                break missingId;
            }
            id = R.id.myVideoTitle;
            TextView myVideoTitle = ViewBindings.findChildViewById(rootView, id);
            if (myVideoTitle == null) {
                break missingId;
            }
            // Built only once both children exist. A root that is not a FrameLayout fails this
            // cast.
            return new ViewUnauthorizedUserBinding((FrameLayout) rootView, logoView, myVideoTitle);
        }
        // Only a break lands here, with id set to the missing child's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
