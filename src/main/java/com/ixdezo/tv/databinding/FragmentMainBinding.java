// Stand-in for the view binding class generated from res/layout/fragment_main.xml.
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
 * Keeps only the FrameLayout root of the main fragment's layout; bind checks that the main
 * fragment container and the tips container exist below it but stores neither.
 */
public final class FragmentMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentMainBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        // An explicit null check, so a null root fails with a NullPointerException whose message
        // is "rootView" before any lookup.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The containers are checked in turn, main fragment container first; the first one absent
        // throws with its full resource name, and the tips container is then never checked.
        if (ViewBindings.findChildViewById(rootView, R.id.mainFragmentContainer) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mainFragmentContainer)));
        }
        if (ViewBindings.findChildViewById(rootView, R.id.mainTipsContainer) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mainTipsContainer)));
        }
        // Both containers are present; the cast fails with ClassCastException if the root is not a
        // FrameLayout.
        return new FragmentMainBinding((FrameLayout) rootView);
    }
}
