// Stand-in for the view binding class generated from res/layout/fragment_speed_test_no_connection.xml.
package com.kyivstar.tv.nonmarket.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

/**
 * Holds a FrameLayout root and its one required ImageView child; the constructor is private, so
 * instances come only from bind.
 */
public final class FragmentSpeedTestNoConnectionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView logo;

    private FragmentSpeedTestNoConnectionBinding(@NonNull FrameLayout rootView, @NonNull ImageView logo) {
        this.rootView = rootView;
        this.logo = logo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSpeedTestNoConnectionBinding bind(@NonNull View rootView) {
        int id = R.id.logo;
        // The child is looked up under rootView. A null result means the layout lacks it, and bind
        // throws with the id's resource name in the message instead of returning a half-filled
        // binding.
        ImageView logo = ViewBindings.findChildViewById(rootView, id);
        if (logo == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the view passed in is not a FrameLayout.
        return new FragmentSpeedTestNoConnectionBinding((FrameLayout) rootView, logo);
    }
}
